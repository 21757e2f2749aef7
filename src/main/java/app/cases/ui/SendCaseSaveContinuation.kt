/*
 * Saves either the given patient or, when none is given, the selected case, never both.
 */
package app.cases.ui

import app.casedata.Case
import app.casedata.CaseRepository
import app.casedata.Patient
import app.casedata.saveCase
import app.casedata.savePatient

internal suspend fun saveSelectedCase(
    caseRepository: CaseRepository,
    patient: Patient?,
    selectedCase: Case?
) {
    // With no patient, a null selectedCase throws UninitializedPropertyAccessException, so nothing
    // is saved in that case.
    if (patient != null) {
        caseRepository.savePatient(patient)
    } else {
        // Without a patient the case has to be set already
        caseRepository.saveCase(
            selectedCase ?: throw UninitializedPropertyAccessException("lateinit property case has not been initialized")
        )
    }
}
