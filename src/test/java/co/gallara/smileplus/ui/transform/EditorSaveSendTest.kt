package co.gallara.smileplus.ui.transform

import android.content.Intent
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
import app.geometry.bounds
import co.gallara.smileplus.ui.cases.SaveCaseView
import co.gallara.smileplus.ui.cases.SendCaseView
import co.gallara.smileplus.ui.rating.RatingView
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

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
        val analysis = Class.forName("backend.SmileAnalysis")
            .getDeclaredMethod("keyImageInfos", BufferedImage::class.java, BufferedImage::class.java)
            .apply { isAccessible = true }
        val json = Gson().toJson(analysis.invoke(null, image, image))
        val case = Case(0L, 0L, "folder/job", 5L, photo("smile.jpg"), photo("retractor.jpg"), null, null,
            TransformationParams(), emptyMap(), json, false, null, null, 0)
        return case to app.appComponent.cameraRepository.get().putCase(case)
    }

    @Test
    fun editorShowsTheOverlayTheWidthSliderWidensItAndSaveOpensSaveCase() {
        val (_, cacheId) = cachedCase()
        val view = Robolectric.buildActivity(SmileEditorView::class.java,
            Intent(app, SmileEditorView::class.java).putExtra("extra_case_cache_id", cacheId)).setup().visible().get()
        val overlay = view.binding.imageTransformView.viewModel
        Backend.idleUntil { overlay.smileLines.value != null }
        fun width() = overlay.smileLines.value!!.toothList.first { it.index == 8 }.path.bounds.width()
        val before = width()
        assertEquals((4..11).toList(), overlay.smileLines.value!!.toothList.map { it.index }.sorted())

        val bar = view.globalControls.widthSeekBar
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 50, true)
        assertEquals(before * 1.2f, width(), 0.5f)

        view.binding.saveButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(SaveCaseView::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anExistingPatientPickedBySearchGetsTheSavedCase() {
        val (case, cacheId) = cachedCase()
        val repository = app.appComponent.run { CaseRepositoryFactory(patientDao, caseDao, photoDao).get() as CaseRepository }
        runBlocking { repository.savePatient(Patient(0L, "Ada", "Byron", 1000L, listOf(Case(0L, 0L, "folder/old", 1L,
            case.smileImagePath, case.retractorImagePath, case.smileImagePath, null, TransformationParams(), emptyMap(), "{}", false, null, null, 0)))) }
        val save = Robolectric.buildActivity(SaveCaseView::class.java,
            Intent(app, SaveCaseView::class.java).putExtra("extra_case_cache_id", cacheId)).setup().visible().get()
        Backend.idleUntil { save.viewModel.allPatients.isNotEmpty() }

        save.binding.searchNameField.setText("byr")
        val list = save.binding.searchList
        Backend.idleUntil { list.layout(0, 0, 400, 800); (0 until save.adapter.itemCount).any { save.adapter.getItemViewType(it) == 0 } }
        val row = (0 until save.adapter.itemCount).first { save.adapter.getItemViewType(it) == 0 }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SendCaseView::class.java.name, next.component!!.className)
        val send = Robolectric.buildActivity(SendCaseView::class.java, next).setup().get()
        send.binding.saveButton.performClick()
        ShadowLooper.idleMainLooper()

        lateinit var patients: List<Patient>
        Backend.idleUntil { patients = runBlocking { repository.getPatients() }; patients.single().cases.size == 2 }
        assertEquals("Byron", patients.single().lastName)
        assertEquals(listOf(1L, 5L), patients.single().cases.map { it.timeMillis }.sorted())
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
