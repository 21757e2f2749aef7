/*
 * Each extension wraps the repository and its argument in a coroutine object, and onIo casts that
 * object to a suspend block and runs it through withContext; the file-wide suppression covers that
 * unchecked cast.
 */
@file:Suppress("UNCHECKED_CAST")

package app.casedata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The repository's suspend calls: each runs its coroutine body from this package on the IO dispatcher.

private suspend fun <T> onIo(body: Any): T = withContext(Dispatchers.IO, body as suspend CoroutineScope.() -> T)

suspend fun CaseRepository.getPatients(): List<Patient> = onIo(GetPatientsCoroutine(this, null))

suspend fun CaseRepository.getDrafts(): List<Case> = onIo(GetDraftsCoroutine(this, null))

suspend fun CaseRepository.getPatient(id: Long): Patient = onIo(GetPatientCoroutine(this, id, null))

suspend fun CaseRepository.getCase(id: Long): Case = onIo(GetCaseCoroutine(this, id, null))

/**
 * The save calls return Unit, so callers just suspend until the IO work ends.
 */
suspend fun CaseRepository.saveCase(case: Case): Unit = onIo(SaveCaseCoroutine(this, case, null))

suspend fun CaseRepository.savePatient(patient: Patient): Unit = onIo(SavePatientContinuation(this, patient, null))
