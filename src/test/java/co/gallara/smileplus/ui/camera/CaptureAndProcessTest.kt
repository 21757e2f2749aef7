/*
 * Exercises the capture flow of the real application under Robolectric's native graphics. This
 * covers CameraX binding to shadow cameras, the torch, lens flip and face hint, picking two
 * gallery photos into PreviewTakeView, and sending them for processing into SmileEditorView.
 * signedIn registers a back and a front camera with the shadow CameraManager and shuts down
 * CameraX's process-wide provider so that it finds them again; openCamera then waits for the bind.
 * capture chains openCamera, the onboarding overlay and two pick calls, and returns the preview
 * built from the intent it started. After the preview, the tests cover offline handling and
 * cancel, a successful round trip, and an error dialog.
 */
package co.gallara.smileplus.ui.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Size
import android.view.View
import app.Backend
import app.camera2.ImageType
import android.widget.TextView
import app.geometry.bounds
import co.gallara.smileplus.ApplicationInstance
import co.gallara.smileplus.R
import co.gallara.smileplus.ui.transform.SmileEditorView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProxy
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureAndProcessTest {
    /** The real app, signed in with an active plan set by this test, camera permission granted, a back and a front camera. */
    private fun signedIn(): ApplicationInstance {
        val app = Backend.startApp() as ApplicationInstance
        Backend.wire()
        Backend.auth = app.authPreferences
        Backend.storeSession("ACTIVE")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Each camera is registered with the facing constant's string as its id, so the back and
        // front cameras get distinct ids.
        for (facing in listOf(CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT)) {
            val sizes = StreamConfigurationMapBuilder.newBuilder() // JPEG, private (preview) and YUV outputs
            // Each of the three formats gets two sizes, 320x240 and 640x480.
            for (format in listOf(0x21, 0x22, ImageFormat.YUV_420_888)) sizes.addOutputSize(format, Size(320, 240)).addOutputSize(format, Size(640, 480))
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            // Flash availability is set to true, which is what lets the torch test turn the torch
            // on.
            Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
                set(CameraCharacteristics.LENS_FACING, facing)
                set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
                set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
            }
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("$facing", characteristics)
        }
        // CameraX keeps its provider, with the cameras it found, across tests: an earlier test's goes.
        ProcessCameraProvider.getInstance(app).get().shutdownAsync().get()
        return app
    }

    /** The capture screen once CameraX has bound its camera. */
    private fun openCamera(): CameraTakeView {
        val camera = Robolectric.buildActivity(CameraTakeView::class.java).setup().get()
        Backend.idleUntil { camera.camera != null }
        return camera
    }

    /** A photo picked in the gallery: the picker's result handed back to the screen. */
    private fun pick(camera: CameraTakeView, name: String, readable: Boolean = true) {
        // The import button starts the gallery picker for a result; the test answers it by hand
        // below.
        camera.binding.importButton.performClick()
        ShadowLooper.idleMainLooper()
        // The request is read from the activity's shadow rather than the application's, because it
        // was started for a result.
        val picker = shadowOf(camera).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, picker.action)
        val photo = File(camera.cacheDir, name).apply {
            // A 40x30 PNG is a real, decodable image; the unreadable case writes plain text under
            // the same name instead.
            if (!readable) writeText("not an image") else outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The picker's own intent is passed back, so the result is matched to the request the
        // screen made.
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        ShadowLooper.idleMainLooper()
    }

    /** J8 to the preview: first-run overlay seen once, retractor then smile photo picked, the preview shows both. */
    private fun capture(app: ApplicationInstance, readable: Boolean = true): PreviewTakeView {
        val camera = openCamera()
        // An alpha of 1 means the first-run overlay is showing on the first visit.
        assertEquals(1f, camera.onboardingBinding.root.alpha)
        camera.onboardingBinding.onboardingOverlayClick.performClick()
        ShadowLooper.idleMainLooper()
        // A freshly built second CameraTakeView that starts at alpha 0 shows that the dismissal
        // was remembered beyond the first instance.
        assertEquals(0f, Robolectric.buildActivity(CameraTakeView::class.java).setup().get().onboardingBinding.root.alpha)
        pick(camera, "r.png")
        pick(camera, "s.png", readable)
        // After the second pick, the screen starts PreviewTakeView through the application, which
        // is why the intent is read from the application's shadow.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PreviewTakeView::class.java.name, next.component!!.className)
        shadowOf(app).clearNextStartedActivities() // the two picker intents
        return Robolectric.buildActivity(PreviewTakeView::class.java, next).setup().get()
    }

    @Test
    fun capturedPhotosReachThePreview() {
        val preview = capture(signedIn())
        // The test waits until both images have a drawable before checking visibility.
        Backend.idleUntil { preview.binding.retractorImage.drawable != null && preview.binding.smileImage.drawable != null }
        assertEquals(View.VISIBLE, preview.binding.retractorImage.visibility)
    }

    /** A frame as ImageAnalysis hands it to the screen's analyzer: a JPEG of a face-sized skin-coloured oval on grey. */
    private fun faceFrame(): ImageProxy {
        // In this portrait 480 by 640 frame, the oval is 240 wide and 312 tall, spanning x 120 to
        // 360, so it is centred horizontally at x 240.
        val bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.rgb(60, 70, 90)); drawOval(RectF(120f, 150f, 360f, 462f), Paint().apply { color = Color.rgb(224, 172, 140) }) }
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        // The strides are zero because a JPEG plane holds the compressed file rather than rows of
        // pixels; the buffer wraps the whole file.
        val plane = object : Image.Plane() { override fun getRowStride() = 0; override fun getPixelStride() = 0; override fun getBuffer() = ByteBuffer.wrap(jpeg) }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.JPEG; override fun getWidth() = 480; override fun getHeight() = 640
            override fun getTimestamp() = 0L; override fun getTransform() = 0; override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane); override fun close() {}
        }
        // Reflection reaches the constructor that wraps a media Image and makes it accessible,
        // producing the ImageProxy type that analyze receives.
        return Class.forName("androidx.camera.core.AndroidImageProxy").getDeclaredConstructor(Image::class.java)
            .apply { isAccessible = true }.newInstance(image) as ImageProxy
    }

    @Test
    fun torchLensSwitchAndFaceHintOnTheBoundCameraThenBackLeaves() {
        val app = signedIn()
        MlKitContext.initializeIfNeeded(app) // as the manifest's ML Kit provider does at start
        val camera = openCamera()
        // The bound camera starts on the back lens.
        assertEquals(CameraSelector.LENS_FACING_BACK, camera.camera!!.cameraInfo.lensFacing)
        camera.binding.flashButton.performClick()
        // The torch state is read from LiveData that changes after CameraX applies the request,
        // hence the wait rather than an immediate check.
        Backend.idleUntil { camera.camera!!.cameraInfo.torchState.value == TorchState.ON }
        camera.binding.flipButton.performClick()
        Backend.idleUntil { camera.camera!!.cameraInfo.lensFacing == CameraSelector.LENS_FACING_FRONT }
        // The frame goes straight to the screen's analyzer after the flip, so the front lens is
        // the active one when it is analysed.
        camera.imageAnalyzer.analyze(faceFrame())
        // The test waits for the title to switch to the perfect-position text, then checks the
        // title's colour as well.
        Backend.idleUntil { camera.binding.faceDetectionHintTitle.text == app.getString(R.string.camera_hint_title_perfect) }
        assertEquals(app.getColor(R.color.camera_hint_ok), camera.binding.faceDetectionHintTitle.currentTextColor)
        // With nothing else to undo, a single back press finishes the capture screen.
        camera.onBackPressed()
        assertTrue(camera.isFinishing)
    }

    @Test
    fun offlineBannerThenCancelStopsProcessingAndBackLeaves() {
        val app = signedIn()
        // No network: the system's sticky connectivity broadcast, which the preview's monitor receives on registering.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val preview = capture(app)
        ShadowLooper.idleMainLooper()
        // The !! fails the test if no banner was ever created.
        assertTrue(preview.snackbar!!.isShownOrQueued)
        preview.binding.sendButton.performClick()
        // This is checked right after the click, without idling, so the progress state is seen
        // while the send is still pending.
        assertEquals(View.VISIBLE, preview.binding.progressGroup.visibility)
        preview.onBackPressed() // cancels the upload, before its answer is handled on the main thread
        // After the cancel, the normal controls are back and the screen stays open; only the
        // second press finishes it.
        assertEquals(View.VISIBLE, preview.binding.normalGroup.visibility)
        assertFalse(preview.isFinishing)
        preview.onBackPressed()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun processingUploadsBothPhotosStoresTheCaseAndOpensTheEditor() {
        val app = signedIn()
        val preview = capture(app)
        preview.binding.sendButton.performClick()
        assertEquals(View.VISIBLE, preview.binding.progressGroup.visibility) // before the answer is handled on the main thread
        // The test waits for the editor to be started, which happens only once the processing
        // answer has been handled.
        Backend.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(SmileEditorView::class.java.name, editor.component!!.className)
        // The intent carries only a cache id; the case itself is fetched from the preview's
        // view-model cache.
        val case = preview.viewModel.caseCache.getCase(editor.getStringExtra("extra_case_cache_id")!!)!!
        assertTrue(case.idJob, case.idJob.startsWith("dentist@example.com/")) // the stand-in's job for both photos
        // Both stored photo paths end with the file names of their ImageType entries, so each
        // photo was saved under its own role.
        assertTrue(case.retractorImagePath.endsWith(ImageType.Retractor.fileName) && case.smileImagePath.endsWith(ImageType.Smile.fileName))
        assertTrue(preview.isFinishing)

        // The editor shows the photos with the teeth the stand-in placed: tooth 8 starts at the midline.
        val overlay = Robolectric.buildActivity(SmileEditorView::class.java, editor).setup().visible().get().binding.imageTransformView.viewModel
        // teethState stays null until the editor has loaded, so smileLines is read only after the
        // wait.
        Backend.idleUntil { overlay.teethState.value != null }
        // Eight teeth, indices 4 to 11, are expected in any order, hence the sort.
        assertEquals((4..11).toList(), overlay.smileLines.value!!.toothList.map { it.index }.sorted())
        // With a smile 640 wide, for example, this accepts a left edge for tooth 8 between 319.5
        // and 320.5.
        assertEquals(overlay.smileSize.width / 2f, overlay.smileLines.value!!.toothList.first { it.index == 8 }.path.bounds.left, 0.5f)
    }

    @Test
    fun anUnreadablePhotoShowsTheStandInsErrorInADialog() {
        val preview = capture(signedIn(), readable = false)
        preview.binding.sendButton.performClick()
        // The error is shown in a dialog, so the test waits until Robolectric has recorded one.
        Backend.idleUntil { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message)
        // If the dialog has no message view, findViewById returns null and the !! turns that into
        // a failure.
        assertEquals(preview.getString(R.string.ds_cant_read_input_images), message!!.text.toString())
    }
}
