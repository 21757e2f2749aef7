/*
 * Covers the patient list and patient preview against cases saved through the app's own case
 * repository. savedPatients signs in, saves two patients with dated cases, and saves one case with
 * no patient. That gives the list a drafts section plus one section per month. rows flattens the
 * adapter's items into a comma-separated string, so one assertion checks sections, order and
 * filtering together. Intents between screens carry only keys into the app's patientCache and
 * caseCache, and the tests look those keys up to prove the right record was passed on.
 */
package co.gallara.smileplus.ui.cases

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.Backend
import app.casedata.Case
import app.casedata.Patient
import app.casedata.TransformationParams
import app.casedata.getPatients
import app.casedata.saveCase
import app.casedata.savePatient
import app.cases.ui.ListItem
import co.gallara.smileplus.ApplicationInstance
import co.gallara.smileplus.R
import co.gallara.smileplus.ui.transform.SmileEditorView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PatientScreensTest {
    /**
     * Only the creation time in millis varies, so grouping and date filtering depend on that value
     * alone.
     */
    private fun case(millis: Long) =
        Case(0L, 0L, null, millis, "s.jpg", "r.jpg", "g.jpg", null, TransformationParams(), emptyMap(), "{}", false, null, null, 0)

    /** A signed-in app with a draft, Ann (a case in January 2024) and Bob (two in March 2024) saved as the save job saves them. */
    private fun savedPatients(): ApplicationInstance {
        val app = Backend.startApp() as ApplicationInstance
        Backend.wire()
        Backend.auth = app.authPreferences
        Backend.storeSession()
        // The repository comes from the app's own component, so the screens read what these calls
        // write.
        val repository = app.appComponent.caseRepository.get()
        runBlocking {
            repository.savePatient(Patient(0L, "Ann", "Smith", 0L, listOf(case(1705312800000L))))
            repository.savePatient(Patient(0L, "Bob", "Jones", 0L, listOf(case(1709892000000L), case(1710842400000L))))
            // A case saved without a patient becomes the draft row.
            repository.saveCase(case(1711000000000L))
        }
        return app
    }

    /**
     * Any item that is neither a section nor a patient is written as the word draft, which is how
     * the draft case's row shows up.
     */
    private fun PatientListView.rows() = adapter.items.joinToString { item ->
        when (item) {
            is ListItem.SectionItem -> item.title
            is ListItem.PatientItem -> item.patient.firstName
            else -> "draft"
        }
    }

    @Test
    fun listGroupsByMonthSearchNarrowsAndAPatientOpensItsPreview() {
        val app = savedPatients()
        val view = Robolectric.buildActivity(PatientListView::class.java).setup().get()
        // The items load after setup, so the test waits for the adapter to hold any.
        Backend.idleUntil { view.adapter.itemCount > 0 }
        val drafts = view.getString(R.string.patient_list_section_draft_label)
        // The newest month comes first, and each month section is followed by its patients; the
        // drafts section and its row lead the list.
        assertEquals("$drafts, draft, March 2024, Bob, January 2024, Ann", view.rows())

        // A lowercase search made of a first name and the start of a last name still matches, and
        // the drafts stay in the list.
        view.binding.searchNameField.setText("ann s")
        ShadowLooper.idleMainLooper()
        assertEquals("$drafts, draft, January 2024, Ann", view.rows())

        // RecyclerView creates view holders only after measure and layout, so it is laid out by
        // hand at 1080 by 1920.
        view.binding.recyclerView.measure(0, 0); view.binding.recyclerView.layout(0, 0, 1080, 1920)
        // Position 3 is the patient row that follows the drafts label, the draft row and the month
        // section in the filtered list.
        view.binding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PatientPreviewView::class.java.name, next.component!!.className)
        // The extra is a patientCache key, so fetching with it must return the clicked patient.
        assertEquals("Ann", app.appComponent.patientCache.get().fetchPatient(next.getStringExtra("extra_patient")!!).firstName)

        // The date filter opens on the last two days, which hold none of the saved cases, and shows its range.
        view.binding.searchDateContainer.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Only the drafts remain, so the date range is not applied to the draft section.
        assertEquals("$drafts, draft", view.rows())
        // The expected text uses the same dateFormat the view exposes, from two days back to
        // today.
        val twoDaysAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }.time
        assertEquals(view.getString(R.string.patient_list_filter_date_selected, view.dateFormat.format(twoDaysAgo), view.dateFormat.format(Date())),
            view.binding.searchDateText.text.toString())
    }

    @Test
    fun previewPagesThroughThePatientsCasesAndEditOpensTheEditorOnThePagedOne() {
        val app = savedPatients()
        // The patients are read back from the repository, so bob carries the ids and case order
        // the repository assigned.
        val bob = runBlocking { app.appComponent.caseRepository.get().getPatients() }.first { it.firstName == "Bob" }
        // cachePatient returns the key that the preview reads from extra_patient.
        val intent = Intent(app, PatientPreviewView::class.java).putExtra("extra_patient", app.appComponent.patientCache.get().cachePatient(bob))
        val view = Robolectric.buildActivity(PatientPreviewView::class.java, intent).setup().get()
        // The binding's pager field is cast to ViewPager2 so its page can be set.
        val pager = view.binding.viewPager as ViewPager2
        // The adapter holds the patient's cases in repository order, which the index below relies
        // on.
        assertEquals(bob.cases, view.adapter.cases)
        // This moves to the second case, so the edit button has to act on the page shown rather
        // than on the first.
        pager.currentItem = 1
        ShadowLooper.idleMainLooper()
        view.binding.editSmileButton.performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SmileEditorView::class.java.name, next.component!!.className)
        // The case cached for the editor must equal the patient's second case.
        assertEquals(bob.cases[1], app.appComponent.caseCache.get().getCase(next.getStringExtra("extra_case_cache_id")!!))
    }
}
