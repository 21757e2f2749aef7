/*
 * Backs a screen that picks an existing patient by name search when saving a case. onCreate loads
 * every patient into allPatients in the background, and filterCases matches against that snapshot,
 * so a search made before the load finishes sees an empty list. Results go to filteredPatients,
 * and filterEnabled tells whether a result list is active.
 */
package app.cases.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.casedata.Case
import app.casedata.CaseCache
import app.casedata.CaseRepository
import app.casedata.Patient
import app.casedata.PatientCache
import app.casedata.getPatients
import app.update.Event
import java.util.Date
import kotlinx.coroutines.launch

class SaveCaseViewModel(
    private val caseRepository: CaseRepository,
    @JvmField val caseCache: CaseCache,
    @JvmField val patientCache: PatientCache
) : ViewModel() {

    @JvmField
    var selectedCase: Case? = null

    @JvmField
    var allPatients : List<Patient> = listOf()

    @JvmField val searchQuery = MutableLiveData<String>(null)
    @JvmField
    val firstName = MutableLiveData<String>(null)
    @JvmField
    val lastName = MutableLiveData<String>(null)
    @JvmField
    val birthDate = MutableLiveData<Date>(null)

    @JvmField
    val filteredPatients = MutableLiveData<List<Patient>>()
    @JvmField
    val filterEnabled = MutableLiveData<Boolean>()
    @JvmField
    val openSendCaseEvent = MutableLiveData<Event<Pair<String, String>>>()
    @JvmField
    val caseIdEvent = MutableLiveData<Event<String>>()
    @JvmField
    val closeEvent = MutableLiveData<Event<Unit>>()
    @JvmField
    val saveEvent = MutableLiveData<Event<Unit>>()
    @JvmField
    val missingFieldEvent = MutableLiveData<Event<RequiredField>>()

    fun onCreate() {
        viewModelScope.launch {
            allPatients = caseRepository.getPatients()
        }
    }

    fun filterCases(query: String, emptyToAll: Boolean) {
        searchQuery.value = query
        // Lowercase runs before trim and uses Kotlin's locale-independent rules; only this cleaned
        // copy is matched, while searchQuery keeps the raw text.
        val cleanQuery = query.lowercase().trim()
        if (cleanQuery.isEmpty()) {
            if (!emptyToAll) {
                filteredPatients.value = emptyList()
                filterEnabled.value = false
            } else {
                // Shows at most the first three patients: with two loaded, minOf(3, 2) = 2 returns
                // both, and an empty list yields an empty sublist.
                filteredPatients.value = allPatients.subList(0, minOf(3, allPatients.size))
                filterEnabled.value = true
            }
        } else {
            val filtered = allPatients.filter { patient ->
                val fullName = "${patient.firstName} ${patient.lastName}".lowercase()
                fullName.contains(cleanQuery)
            }
            filteredPatients.value = filtered
            // Stays true even when no patient matches, so an empty list here means no hits rather
            // than no search.
            filterEnabled.value = true
        }
    }
}
