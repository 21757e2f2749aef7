/*
 * Coroutine body that loads one patient with their cases. It fetches the patient and case rows by
 * patientId through the repository's patient DAO, then maps and loads each case through
 * CaseMappers.toCase and repository.loadCase. The patient is then joined with the loaded cases via
 * CaseMappers.toPatientCases. invoke runs a fresh instance straight away, and create builds one
 * bound to the same repository and id.
 */
package app.casedata;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import mappers.CaseMappers;

@DebugMetadata(
        c = "com.example.app.data.cases.CaseRepository$getPatient$2",
        f = "CaseRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GetPatientCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaseRepository repository;
    public final long patientId;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // If this returned null, reading cases on the next line would throw NullPointerException.
        PatientCases patientWithCases = repository.patientDao.getPatientCasesById(patientId);
        Iterable dbCases = patientWithCases.cases;
        ArrayList<Case> cases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dbCases, 10));
        for (DBCase dbCase : (Iterable<DBCase>) dbCases) {
            cases.add(CaseMappers.toCase(dbCase));
        }
        ArrayList loadedCases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cases, 10));
        // All rows are mapped before any case is loaded, and loaded cases keep the DAO's order.
        for (Case caseValue : cases) {
            loadedCases.add(repository.loadCase(caseValue));
        }
        // Pairs the patient row with the loaded cases, not the raw DBCase rows.
        return CaseMappers.toPatientCases(patientWithCases.patient, loadedCases);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new GetPatientCoroutine(repository, patientId, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public GetPatientCoroutine(CaseRepository repository, long patientId, Continuation<? super GetPatientCoroutine> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
        this.patientId = patientId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetPatientCoroutine(repository, patientId, (Continuation) completion);
    }
}
