package co.gallara.smileplus.ui.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.Backend
import app.camera2.ImageType
import android.widget.TextView
import app.geometry.bounds
import co.gallara.smileplus.ApplicationInstance
import co.gallara.smileplus.R
import co.gallara.smileplus.ui.transform.SmileEditorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CaptureAndProcessTest {
    /** The real app, signed in with an active plan set by this test, camera permission granted. */
    private fun signedIn(): ApplicationInstance {
        val app = Backend.startApp() as ApplicationInstance
        Backend.wire()
        Backend.auth = app.authPreferences
        Backend.storeSession("ACTIVE")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return app
    }

    /** A photo picked in the gallery: the picker's result handed back to the screen. */
    private fun pick(camera: CameraTakeView, name: String, readable: Boolean = true) {
        camera.binding.importButton.performClick()
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(camera).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, picker.action)
        val photo = File(camera.cacheDir, name).apply {
            if (!readable) writeText("not an image") else outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        ShadowLooper.idleMainLooper()
    }

    /** J8 to the preview: first-run overlay seen once, retractor then smile photo picked, the preview shows both. */
    private fun capture(app: ApplicationInstance, readable: Boolean = true): PreviewTakeView {
        val camera = Robolectric.buildActivity(CameraTakeView::class.java).setup().get()
        assertEquals(1f, camera.onboardingBinding.root.alpha)
        camera.onboardingBinding.onboardingOverlayClick.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0f, Robolectric.buildActivity(CameraTakeView::class.java).setup().get().onboardingBinding.root.alpha)
        pick(camera, "r.png")
        pick(camera, "s.png", readable)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PreviewTakeView::class.java.name, next.component!!.className)
        shadowOf(app).clearNextStartedActivities() // the two picker intents
        return Robolectric.buildActivity(PreviewTakeView::class.java, next).setup().get()
    }

    @Test
    fun capturedPhotosReachThePreview() {
        val preview = capture(signedIn())
        Backend.idleUntil { preview.binding.retractorImage.drawable != null && preview.binding.smileImage.drawable != null }
        assertEquals(View.VISIBLE, preview.binding.retractorImage.visibility)
    }

    @Test
    fun processingUploadsBothPhotosStoresTheCaseAndOpensTheEditor() {
        val app = signedIn()
        val preview = capture(app)
        preview.binding.sendButton.performClick()
        assertEquals(View.VISIBLE, preview.binding.progressGroup.visibility) // shown at once, before the stand-in answers
        Backend.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(SmileEditorView::class.java.name, editor.component!!.className)
        val case = preview.viewModel.caseCache.getCase(editor.getStringExtra("extra_case_cache_id")!!)!!
        assertTrue(case.idJob, case.idJob.startsWith("dentist@example.com/")) // the stand-in's job for both photos
        assertTrue(case.retractorImagePath.endsWith(ImageType.Retractor.fileName) && case.smileImagePath.endsWith(ImageType.Smile.fileName))
        assertTrue(preview.isFinishing)

        // The editor shows the photos with the teeth the stand-in placed: tooth 8 starts at the midline.
        val overlay = Robolectric.buildActivity(SmileEditorView::class.java, editor).setup().visible().get().binding.imageTransformView.viewModel
        Backend.idleUntil { overlay.teethState.value != null }
        assertEquals((4..11).toList(), overlay.smileLines.value!!.toothList.map { it.index }.sorted())
        assertEquals(overlay.smileSize.width / 2f, overlay.smileLines.value!!.toothList.first { it.index == 8 }.path.bounds.left, 0.5f)
    }

    @Test
    fun anUnreadablePhotoShowsTheStandInsErrorInADialog() {
        val preview = capture(signedIn(), readable = false)
        preview.binding.sendButton.performClick()
        Backend.idleUntil { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message)
        assertEquals(preview.getString(R.string.ds_cant_read_input_images), message!!.text.toString())
    }
}
