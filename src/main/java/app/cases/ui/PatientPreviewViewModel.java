package app.cases.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.casedata.Case;
import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.casedata.Patient;
import app.casedata.PatientCache;
import app.update.Event;
import kotlin.Pair;

/**
 * Holds the patient and case shown in the preview. All three streams start with no value.
 * openCaseEvent carries a pair of strings wrapped in an Event.
 */
public final class PatientPreviewViewModel extends ViewModel {
    public final CaseRepository caseRepository;
    public final CaseCache caseCache;
    public final PatientCache patientCache;

    public final MutableLiveData<Patient> patient;
    public final MutableLiveData<Case> selectedCase;
    public final MutableLiveData<Event<Pair<String, String>>> openCaseEvent;

    public PatientPreviewViewModel(CaseRepository caseRepository, CaseCache caseCache,
                                   PatientCache patientCache) {
        super();

        this.patient = new MutableLiveData<>();
        this.selectedCase = new MutableLiveData<>();
        this.openCaseEvent = new MutableLiveData<>();

        this.caseRepository = caseRepository;
        this.caseCache = caseCache;
        this.patientCache = patientCache;
    }
}
