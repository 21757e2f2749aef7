/*
 * Coroutine body that loads every draft case: it reads draft rows through the repository's case
 * DAO, maps each to a Case, then passes each Case through repository.loadCase and returns the
 * results as a list in DAO order. invoke runs a fresh instance straight away; create builds one
 * bound to the same repository.
 */
package app.casedata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import mappers.CaseMappers;

@DebugMetadata(
        c = "com.example.app.data.cases.CaseRepository$getDrafts$2",
        f = "CaseRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GetDraftsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaseRepository repository;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Iterable drafts = repository.caseDao.getDrafts();
        // collectionSizeOrDefault uses the list's size, so the list starts at the right capacity;
        // 10 applies only to non-collections.
        ArrayList<Case> cases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(drafts, 10));
        for (DBCase dbCase : (Iterable<DBCase>) drafts) {
            cases.add(CaseMappers.toCase(dbCase));
        }
        // Mapping all rows finishes before any loadCase call, so a toCase failure stops the work
        // before loading starts.
        Collection loadedCases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cases, 10));
        Iterator<Case> iterator = cases.iterator();
        while (iterator.hasNext()) {
            loadedCases.add(repository.loadCase(iterator.next()));
        }
        // Same length and order as the draft rows; empty when there are no drafts.
        return loadedCases;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new GetDraftsCoroutine(repository, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public GetDraftsCoroutine(CaseRepository repository, Continuation<? super GetDraftsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetDraftsCoroutine(repository, (Continuation) completion);
    }
}
