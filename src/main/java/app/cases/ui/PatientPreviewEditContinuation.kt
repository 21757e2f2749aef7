/*
 * Reloads the patient and case shown in a preview from the repository by their ids after an edit.
 */
package app.cases.ui

import androidx.lifecycle.MutableLiveData
import app.casedata.Case
import app.casedata.CaseRepository
import app.casedata.Patient
import app.casedata.getCase
import app.casedata.getPatient

internal suspend fun refreshAfterEdit(
    caseRepository: CaseRepository,
    patientData: MutableLiveData<Patient>,
    caseData: MutableLiveData<Case>
) {
    // A LiveData holding null is left untouched rather than fetched.
    patientData.value?.let {
        patientData.value = caseRepository.getPatient(it.patientId)
    }
    caseData.value?.let {
        caseData.value = caseRepository.getCase(it.caseId)
    }
}
