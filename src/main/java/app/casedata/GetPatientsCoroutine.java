/*
 * Coroutine body that loads every patient with their cases. For each patient entry from the
 * repository's patient DAO, it maps the case rows with CaseMappers.toCase and passes each through
 * repository.loadCase. It then wraps the patient and the loaded cases with
 * CaseMappers.toPatientCases. invoke runs a fresh instance straight away; create builds one bound
 * to the same repository.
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
        c = "com.example.app.data.cases.CaseRepository$getPatients$2",
        f = "CaseRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GetPatientsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaseRepository repository;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Iterable patients = repository.patientDao.getAllPatientCases();
        // Pre-sized from the patient list; it gets one result per patient, in DAO order.
        ArrayList patientCases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(patients, 10));
        for (PatientCases patientWithCases : (Iterable<PatientCases>) patients) {
            Iterable dbCases = patientWithCases.cases;
            // Per patient, every case is mapped first and only then loaded, so a patient's cases
            // reach loadCase in DAO order.
            ArrayList<Case> cases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dbCases, 10));
            for (DBCase dbCase : (Iterable<DBCase>) dbCases) {
                cases.add(CaseMappers.toCase(dbCase));
            }
            ArrayList loadedCases = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cases, 10));
            for (Case caseValue : cases) {
                loadedCases.add(repository.loadCase(caseValue));
            }
            patientCases.add(CaseMappers.toPatientCases(patientWithCases.patient, loadedCases));
        }
        // Empty when there are no patients; a patient with no cases still gets an entry with an
        // empty case list.
        return patientCases;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new GetPatientsCoroutine(repository, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public GetPatientsCoroutine(CaseRepository repository, Continuation<? super GetPatientsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetPatientsCoroutine(repository, (Continuation) completion);
    }
}
