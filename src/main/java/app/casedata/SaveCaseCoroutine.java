package app.casedata;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import mappers.CaseMappers;

@DebugMetadata(
        c = "com.example.app.data.cases.CaseRepository$saveCase$2",
        f = "CaseRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveCaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaseRepository repository;
    public final Case caseValue;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CaseDao caseDao = repository.caseDao;
        long patientId = caseValue.patientId;
        // The flag passed to toDBCase is true exactly when patientId is 0. insert returns the row
        // id, which becomes caseId in the copy below. The mask 32766 is 0x7FFE, every field bit
        // except 0x1. So the copy takes all other fields from this.caseValue and ignores the other
        // arguments.
        long insertedId = caseDao.insert(CaseMappers.toDBCase(caseValue, patientId == 0L, patientId));
        // 32766 keeps every field of the case except its id
        repository.saveTransformations(Case.copy(this.caseValue, insertedId, 0L, null, 0L, null, null, null, null, null, null, null, false, null, null, 0, 32766));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        SaveCaseCoroutine coroutine = new SaveCaseCoroutine(repository, caseValue, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // The result of invokeSuspend is discarded, and Unit is always returned.
        return unit;
    }

    public SaveCaseCoroutine(CaseRepository repository, Case caseValue, Continuation<? super SaveCaseCoroutine> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
        this.caseValue = caseValue;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveCaseCoroutine(repository, caseValue, (Continuation) completion);
    }
}
