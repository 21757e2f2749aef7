/*
 * Runs the save of a patient as a coroutine body with no suspension points. It first inserts the
 * patient row, then inserts each case in list order and saves that case's transformations. invoke
 * and create both build a fresh instance holding the same repository and patient; invoke then runs
 * the body at once with Unit.
 */
package app.casedata;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import mappers.CaseMappers;

@DebugMetadata(c = "co.example.smileplus.data.cases.CaseRepository$savePatient$2", f = "CaseRepository.kt", l = {}, m = "invokeSuspend")
public final class SavePatientContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaseRepository repository;
    public final Patient patient;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed Result, before any row is written.
        ResultKt.throwOnFailure(obj);
        PatientDao patientDao = repository.patientDao;
        // A null patient fails here, before the patient row is written.
        Intrinsics.checkNotNullParameter(patient, "<this>");
        // The id returned here, not patient.patientId, is the patientId given to every case
        // row below.
        long patientId = patientDao.insertPatient(new DBPatient(patient.patientId, patient.firstName, patient.lastName, patient.birthDate));
        Iterable cases = (Iterable) this.patient.cases;
        // An empty case list stores only the patient row.
        for (Object element : cases) {
            Case savedCase = (Case) element;
            // Store the case first so its transformations get the new case id.
            repository.saveTransformations(Case.copy(savedCase, repository.caseDao.insert(CaseMappers.toDBCase(savedCase, false, patientId)), 0L, null, 0L, null, null, null, null, null, null, null, false, null, null, 0, 32766));
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        SavePatientContinuation savePatientContinuation = new SavePatientContinuation(repository, patient, continuation);
        Unit emptyValue = Unit.INSTANCE;
        // The body runs to completion on the current thread, and Unit is returned instead of a
        // suspension marker.
        savePatientContinuation.invokeSuspend(emptyValue);
        return emptyValue;
    }

    public SavePatientContinuation(CaseRepository caseRepository, Patient patient, Continuation<? super SavePatientContinuation> cont) {
        super(2, (Continuation) cont);
        repository = caseRepository;
        this.patient = patient;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> cont) {
        // The passed value is ignored; the new instance copies repository and patient from this
        // one.
        return (Continuation<Unit>) (Continuation) new SavePatientContinuation(repository, patient, (Continuation) cont);
    }
}
