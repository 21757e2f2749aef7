package co.gallara.smileplus.ui.transform

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import android.widget.TextView
import app.Backend
import app.casedata.Case
import app.casedata.CaseRepository
import app.casedata.CaseRepositoryFactory
import app.casedata.GetDraftsCoroutine
import app.casedata.Patient
import app.casedata.getPatients
import app.casedata.savePatient
import app.casedata.TransformationParams
import co.gallara.smileplus.ApplicationInstance
import co.gallara.smileplus.R
import app.geometry.bounds
import backend.SmileAnalysis
import co.gallara.smileplus.ui.cases.SaveCaseView
import co.gallara.smileplus.ui.cases.SendCaseView
import co.gallara.smileplus.ui.rating.RatingView
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import java.util.Date

/** The editor, save and send jobs through the real screens of the started app against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EditorSaveSendTest {
    private lateinit var app: ApplicationInstance

    /** Signs in and puts a case of two processed 400 x 400 photos, with the stand-in's key image infos, in the app's CaseCache. */
    private fun cachedCase(): Pair<Case, String> {
        app = Backend.startApp() as ApplicationInstance
        Backend.wire()
        Backend.auth = app.authPreferences
        Backend.storeSession("ACTIVE")
        val image = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
        fun photo(name: String) = File(app.cacheDir, name).apply { ImageIO.write(image, "jpg", this) }.path
        val json = Gson().toJson(SmileAnalysis.keyImageInfos(image, image))
        val case = Case(0L, 0L, "folder/job", 5L, photo("smile.jpg"), photo("retractor.jpg"), null, null,
            TransformationParams(), emptyMap(), json, false, null, null, 0)
        return case to app.appComponent.cameraRepository.get().putCase(case)
    }

    /** The editor on the cached case, once both photos are laid out with the overlay. */
    private fun editor(cacheId: String): SmileEditorView = Robolectric.buildActivity(SmileEditorView::class.java,
        Intent(app, SmileEditorView::class.java).putExtra("extra_case_cache_id", cacheId)).setup().visible().get()
        .also { Backend.idleUntil { it.binding.imageTransformView.viewModel.teethState.value != null } }

    private fun slide(bar: SeekBar, progress: Int) = shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, progress, true)

    /** A finger put down at (x, y), moved by (dx, dy) and lifted: a tap when it does not move. */
    private fun touch(view: View, x: Float, y: Float, dx: Float = 0f, dy: Float = 0f) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        if (dx != 0f || dy != 0f) view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        ShadowLooper.idleMainLooper()
    }

    private fun SmileEditorView.tooth(index: Int) =
        binding.imageTransformView.viewModel.smileLines.value!!.toothList.first { it.index == index }.path.bounds

    @Test
    fun slidersDragAndPanChangeTheTeethResetRestoresTheStartAndSaveOpensSaveCase() {
        val view = editor(cachedCase().second)
        val start = (4..11).associateWith { view.tooth(it) }
        val images = view.binding.imageTransformView.binding

        // Each slider shows its factor as progress + 0.7.
        slide(view.globalControls.widthSeekBar, 50)
        assertEquals(start[8]!!.width() * 1.2f, view.tooth(8).width(), 0.05f)
        slide(view.globalControls.lengthSeekBar, 50)
        assertEquals(start[8]!!.height() * 1.2f, view.tooth(8).height(), 0.05f)
        // The lateral's arcs weigh 0.2: (arc - 1) * 0.2 + arc.
        slide(view.globalControls.smileArcSeekBar, 50)
        assertEquals(start[9]!!.height() * 1.2f * 1.24f, view.tooth(9).height(), 0.05f)
        slide(view.globalControls.cervicalArcSeekBar, 40)
        assertEquals(start[9]!!.height() * 1.2f * 1.24f * 1.12f, view.tooth(9).height(), 0.05f)
        slide(view.globalControls.proportionsSeekBar, 40)
        assertEquals(start[9]!!.width() * 1.2f * 1.1f, view.tooth(9).width(), 0.05f)
        assertEquals(start[8]!!.width() * 1.2f, view.tooth(8).width(), 0.05f)

        // A drag on the retractor photo moves the teeth an eighth of the way; a pan on the smile photo only sideways.
        touch(images.retractorView, 100f, 100f, 80f, 40f)
        assertEquals(start[8]!!.left + 10f, view.tooth(8).left, 0.05f)
        assertEquals(start[8]!!.top + 5f, view.tooth(8).top, 0.05f)
        touch(images.smileView, 100f, 100f, -40f, 40f)
        assertEquals(start[8]!!.left + 5f, view.tooth(8).left, 0.05f)
        assertEquals(start[8]!!.top + 5f, view.tooth(8).top, 0.05f)

        images.refreshButton.performClick()
        for (i in 4..11) assertEquals(start[i], view.tooth(i))
        assertEquals(30, view.globalControls.widthSeekBar.progress)

        view.binding.saveButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(SaveCaseView::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "w960dp-h1410dp") // a retractor photo wide enough that its refresh button leaves the teeth free
    fun aTappedToothAloneTakesItsSizeAndMeasuringAToothGivesTheMillimetreGrid() {
        val view = editor(cachedCase().second)
        val start = (4..11).associateWith { view.tooth(it) }
        val overlay = view.binding.imageTransformView.viewModel
        val retractor = view.binding.imageTransformView.binding.retractorView

        view.findViewById<View>(R.id.singleModeButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, view.singleControls.singleModeInstructions.visibility)
        val outline = overlay.teethState.value!!.toothList.first { it.index == 8 }.path.bounds
        touch(retractor, outline.centerX(), outline.centerY())
        assertEquals(listOf(8), overlay.selection.value!!.selectedIndices)
        assertEquals(View.VISIBLE, view.binding.individualTools.visibility)
        slide(view.singleControls.widthSeekBar, 50)
        slide(view.singleControls.lengthSeekBar, 40)
        touch(retractor, 100f, 100f, 0f, 40f)
        assertEquals(start[8]!!.width() * 1.2f, view.tooth(8).width(), 0.05f)
        assertEquals(start[8]!!.height() * 1.1f, view.tooth(8).height(), 0.05f)
        assertEquals(start[8]!!.top + 5f, view.tooth(8).top, 0.05f)
        for (i in listOf(7, 9)) {
            assertEquals(start[i]!!.width(), view.tooth(i).width(), 0.05f)
            assertEquals(start[i]!!.top, view.tooth(i).top, 0.05f)
        }

        // Measuring: tap the outline the stand-in found for tooth 8 (its fifth polygon) and give its height in mm.
        view.findViewById<View>(R.id.globalModeButton)!!.performClick()
        view.binding.measureButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, view.globalControls.measureModeInstructions.visibility)
        val polygon = overlay.teethState.value!!.toothList[4].path.bounds
        touch(retractor, polygon.centerX(), polygon.centerY())
        assertEquals(4, overlay.toothOptions.value!!.label)
        assertEquals(View.VISIBLE, view.globalControls.measureModeDistanceInput.visibility)
        view.globalControls.measureModeDistanceInput.setText("10")
        view.globalControls.measureModeDistanceInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        ShadowLooper.idleMainLooper()
        val measure = overlay.toothOptions.value!!
        assertEquals(polygon.height() / 10f, measure.gridSize!!, 0.001f)
        assertTrue(measure.enabled && !measure.remeasuring)
        assertEquals(View.VISIBLE, view.binding.globalTools.visibility)
    }

    @Test
    fun hintsShowOnceTemplatesChangeTheTeethAndTheSimulationComparesBeforeAndAfter() {
        val (_, cacheId) = cachedCase()
        val view = editor(cacheId)
        val overlay = view.binding.imageTransformView.viewModel
        val hints = listOf(view.parametersOnboarding.parametersOnboardingGroup to view.parametersOnboarding.parametersOnboardingButton,
            view.viewModesOnboarding.modesOnboardingGroup to view.viewModesOnboarding.modesOnboardingButton,
            view.simulationOnboarding.simulationOnboardingGroup to view.simulationOnboarding.simulationOnboardingButton)
        for ((group, next) in hints) {
            assertEquals(View.VISIBLE, group.visibility)
            next.performClick()
            assertEquals(View.GONE, group.visibility)
        }

        view.binding.templateButton.performClick()
        assertEquals(View.VISIBLE, view.templateSelector.templateGroup.visibility)
        val templates = view.templateSelector.run { listOf(template1Image, template2Image, template3Image, template0Image) }
        for ((image, index) in templates.zip(listOf(1, 2, 3, 0))) {
            image.performClick()
            assertEquals(index, overlay.smileLines.value!!.template)
            assertEquals(index, overlay.teethState.value!!.template)
        }
        view.templateSelector.templateCloseButton.performClick()
        assertEquals(View.INVISIBLE, view.templateSelector.templateGroup.visibility)

        view.binding.simulateButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, view.binding.simulationTools.visibility)
        assertEquals(View.GONE, view.binding.imageTransformView.binding.retractorView.visibility)
        assertEquals(view.getString(R.string.smile_editor_back_to_edit_button), view.binding.simulateButton.text.toString())
        slide(view.simulationControls.seekBar, 40)
        assertEquals(0.4f, overlay.smileLines.value!!.compare, 0.001f)
        view.binding.simulateButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, view.binding.imageTransformView.binding.retractorView.visibility)
        assertEquals(0f, overlay.smileLines.value!!.compare)

        // The hints were seen: the next editor shows none.
        val again = editor(cacheId)
        for (group in listOf(again.parametersOnboarding.parametersOnboardingGroup, again.viewModesOnboarding.modesOnboardingGroup,
                again.simulationOnboarding.simulationOnboardingGroup)) assertEquals(View.GONE, group.visibility)
    }

    @Test
    fun anExistingPatientPickedBySearchGetsTheSavedCase() {
        val (case, cacheId) = cachedCase()
        val repository = app.appComponent.run { CaseRepositoryFactory(patientDao, caseDao, photoDao).get() as CaseRepository }
        runBlocking { repository.savePatient(Patient(0L, "Ada", "Byron", 1000L, listOf(Case(0L, 0L, "folder/old", 1L,
            case.smileImagePath, case.retractorImagePath, case.smileImagePath, null, TransformationParams(), emptyMap(), "{}", false, null, null, 0)))) }
        val screen = Robolectric.buildActivity(SaveCaseView::class.java,
            Intent(app, SaveCaseView::class.java).putExtra("extra_case_cache_id", cacheId)).setup().visible()
        val save = screen.get()
        Backend.idleUntil { save.viewModel.allPatients.isNotEmpty() }

        save.binding.searchNameField.setText("byr")
        val list = save.binding.searchList
        Backend.idleUntil { list.layout(0, 0, 400, 800); (0 until save.adapter.itemCount).any { save.adapter.getItemViewType(it) == 0 } }
        val row = (0 until save.adapter.itemCount).first { save.adapter.getItemViewType(it) == 0 }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SendCaseView::class.java.name, next.component!!.className)
        // A recreated screen gets the retained event again but opens nothing more.
        screen.recreate()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(app).nextStartedActivity)
        val send = Robolectric.buildActivity(SendCaseView::class.java, next).setup().get()
        send.binding.saveButton.performClick()
        ShadowLooper.idleMainLooper()

        lateinit var patients: List<Patient>
        Backend.idleUntil { patients = runBlocking { repository.getPatients() }; patients.single().cases.size == 2 }
        assertEquals("Byron", patients.single().lastName)
        assertEquals(listOf(1L, 5L), patients.single().cases.map { it.timeMillis }.sorted())
    }

    @Test
    fun aNewPatientIsSavedOnlyWithEveryRequiredFieldAndADraftWithNone() {
        val (_, cacheId) = cachedCase()
        val repository = app.appComponent.run { CaseRepositoryFactory(patientDao, caseDao, photoDao).get() as CaseRepository }
        val screen = Robolectric.buildActivity(SaveCaseView::class.java,
            Intent(app, SaveCaseView::class.java).putExtra("extra_case_cache_id", cacheId)).setup().visible()
        var save = screen.get()
        fun sendAndSave() {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(app).nextStartedActivity
            assertEquals(SendCaseView::class.java.name, next.component!!.className)
            screen.recreate()
            ShadowLooper.idleMainLooper()
            assertNull(shadowOf(app).nextStartedActivity)
            save = screen.get()
            Robolectric.buildActivity(SendCaseView::class.java, next).setup().get().binding.saveButton.performClick()
            ShadowLooper.idleMainLooper()
        }

        save.binding.firstNameField.setText("Ann")
        save.binding.nextButton.performClick()
        ShadowLooper.idleMainLooper()
        val message = save.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(save.getString(R.string.save_case_error_last_name_empty), message!!.text.toString())
        assertFalse(save.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        save.binding.lastNameField.setText("Smith")
        save.viewModel.birthDate.value = Date(0L)
        save.binding.nextButton.performClick()
        sendAndSave()
        lateinit var patients: List<Patient>
        Backend.idleUntil { patients = runBlocking { repository.getPatients() }; patients.isNotEmpty() }
        assertEquals(listOf("Ann", "Smith", 0L), patients.single().run { listOf(firstName, lastName, birthDate) })
        assertEquals(listOf(5L), patients.single().cases.map { it.timeMillis })

        save.binding.skipButton.performClick()
        sendAndSave()
        Backend.idleUntil { (runBlocking(Dispatchers.IO) { GetDraftsCoroutine(repository, null).invoke(this, null) } as List<*>).isNotEmpty() }
    }

    @Test
    fun sendSavesSharesReportsTheDesignAndOpensRating() {
        val (_, cacheId) = cachedCase()
        val reported = Backend.server.calls("ReportSmileDesign").size
        val view = Robolectric.buildActivity(SendCaseView::class.java,
            Intent(app, SendCaseView::class.java).putExtra("extra_case", cacheId)).setup().get()

        view.binding.noteInput.setText("for Ann")
        view.binding.sendButton.performClick()
        ShadowLooper.idleMainLooper()

        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("for Ann", share.getStringExtra(Intent.EXTRA_TEXT))
        Backend.idleUntil { Backend.server.calls("ReportSmileDesign").size > reported }
        val report = Backend.server.calls("ReportSmileDesign").last()
        assertEquals("job", report.variables().get("idSpJob").asString)
        assertTrue(report.files().values.single().isNotEmpty())
        val repository = view.viewModel.caseRepository
        lateinit var drafts: List<Case>
        Backend.idleUntil { drafts = runBlocking(Dispatchers.IO) { GetDraftsCoroutine(repository, null).invoke(this, null) } as List<Case>; drafts.isNotEmpty() }
        assertEquals("for Ann", drafts.single().note)
        assertTrue(File(drafts.single().generatedImagePath).exists())

        view.binding.nextButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(RatingView::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
