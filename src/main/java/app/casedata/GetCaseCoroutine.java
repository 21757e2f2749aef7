/*
 * Coroutine body that loads one case: it reads the row by caseId through the repository's case
 * DAO, maps it with CaseMappers.toCase and returns what repository.loadCase gives for it. invoke
 * and create each build a fresh instance with the same repository and id but the new continuation,
 * and invoke runs it at once.
 */
package app.casedata;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import mappers.CaseMappers;

@DebugMetadata(
        c = "com.example.app.data.cases.CaseRepository$getCase$2",
        f = "CaseRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GetCaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaseRepository repository;
    public final long caseId;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value it resumes with holds a failure, before any database work.
        ResultKt.throwOnFailure(result);
        // getCase returns null when no row has this id, and that null goes to toCase as is.
        Case caseValue = CaseMappers.toCase(repository.caseDao.getCase(caseId));
        return repository.loadCase(caseValue);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new GetCaseCoroutine(repository, caseId, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public GetCaseCoroutine(CaseRepository repository, long caseId, Continuation<? super GetCaseCoroutine> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
        this.caseId = caseId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetCaseCoroutine(repository, caseId, (Continuation) completion);
    }
}
