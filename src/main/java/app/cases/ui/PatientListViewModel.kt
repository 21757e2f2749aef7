package app.cases.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.casedata.Case
import app.casedata.CaseCache
import app.casedata.CaseRepository
import app.casedata.Patient
import app.casedata.PatientCache
import app.casedata.getDrafts
import app.casedata.getPatients
import app.update.Event
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class PatientListViewModel(
    private val caseRepository: CaseRepository,
    @JvmField val caseCache: CaseCache,
    @JvmField val patientCache: PatientCache
) : ViewModel() {

    /**
     * Stays an empty pair until the load in onStart finishes, so filterPatients called before then
     * returns an empty list.
     */
    @JvmField
    var patientsAndCases: Pair<List<Patient>, List<Case>> = Pair(
        listOf(),
        listOf()
    )

    @JvmField
    val searchQuery = MutableLiveData<String>(null)
    @JvmField
    val dateRange = MutableLiveData<DateFilter>(null)
    @JvmField
    val refreshEvent = MutableLiveData<Event<Unit>>()
    @JvmField val cacheIdsEvent = MutableLiveData<Event<Pair<String?, String?>>>()

    @JvmField
    val filteredResults = MutableLiveData(patientsAndCases)

    fun onStart() {
        viewModelScope.launch {
            patientsAndCases = Pair(
                caseRepository.getPatients(),
                caseRepository.getDrafts()
            )
            filteredResults.value = Pair(filterPatients(), patientsAndCases.second)
        }
    }

    fun filterPatients(): List<Patient> {
        var patients = patientsAndCases.first

        val query = searchQuery.value?.trim()?.toString()?.lowercase(Locale.getDefault())
        // A null or blank query skips name filtering, which is why query!! below can't fail.
        if (query.orEmpty().isNotEmpty()) {
            patients = patients.filter { patient ->
                val fullName = "${patient.firstName} ${patient.lastName}".lowercase(Locale.getDefault())
                fullName.contains(query!!)
            }
        }

        val dates = dateRange.value
        if (dates != null) {
            patients = patients.filter {  patient ->
                patient.cases.any { case ->
                    val date = Date(case.timeMillis)
                    // Both checks are strict, so a case exactly at startDate or endDate doesn't
                    // count. One matching case is enough to keep the patient.
                    date.after(dates.startDate) && date.before(dates.endDate)
                }
            }
        }

        return patients
    }
}
