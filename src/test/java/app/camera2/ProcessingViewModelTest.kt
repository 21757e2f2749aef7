/*
 * Sends two photos through the authenticated client to the local BackendServer and runs
 * ProcessResponseTask on the answer. It checks that success stores a case in the cache and that
 * failures map to a DetectionError. Setup signs in with an ACTIVE plan, installs a Segment
 * singleton whose connections all go to one loopback address, waits for Segment's integrations and
 * builds the view model over the signed-in user. Photos are JPEGs written into the app's files
 * folder under native graphics mode.
 */
package app.camera2

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import app.Backend
import app.casedata.CaseCache
import app.update.NetworkMonitor
import app.update.SegmentAnalytics
import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Sending the two photos as the preview's send button does, and the view model's handling of the answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProcessingViewModelTest {
    /**
     * A getter, so each use reads the current test's application rather than one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var viewModel: ProcessingViewModel

    @Before
    fun wire() {
        Backend.wire()
        Backend.storeSession("ACTIVE")
        // Segment's singleton, as the application sets it up, with its calls sent to a closed local port.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // runCatching lets setup continue if building or installing the singleton throws, such as
        // when one is already set.
        runCatching {
            Analytics.setSingletonInstance(Analytics.Builder(app, "test").connectionFactory(object : ConnectionFactory() {
                // Every URL Segment asks for opens the same loopback address instead, so no event
                // leaves the machine.
                override fun openConnection(url: String) = URL("http://127.0.0.1:9/").openConnection() as HttpURLConnection
            }).build())
        }
        Backend.segmentReady(app)
        // user!! throws unless storeSession stored a user, so that call must come before this
        // line.
        viewModel = ProcessingViewModel(Backend.clients, Backend.auth.user!!, CaseCache(), Handler(Looper.getMainLooper()),
            NetworkMonitor(app), SegmentAnalytics(app))
    }

    private fun photo(name: String, color: Int) = File(app.filesDir, name).apply {
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The mutation as AuthExpiredClickListener builds it (smile, retractor, email), then the answer's task. */
    private fun send(smile: File, retractor: File) {
        // Smile goes first in the mutation, but the task below takes the retractor path before the
        // smile path.
        val mutation = SmileLinesProcessImages2Mutation(FileUpload("image/jpeg", smile.path),
            FileUpload("image/jpeg", retractor.path), viewModel.user.email)
        // Set by hand as the send button would set it, so the false checked afterwards must come
        // from the task.
        viewModel.isProcessing.value = true
        val response = runBlocking { viewModel.apiClient.selectAuthClient().mutate(mutation).await() }
        // run() is called directly rather than posted, so its results are set before send returns.
        ProcessResponseTask(viewModel, response, 4, retractor.path, smile.path).run()
    }

    @Test
    fun bothPhotosAreProcessedAndTheCaseKept() {
        val retractor = photo("imgRetractor.jpg", Color.WHITE)
        val smile = photo("imgSmile.jpg", Color.rgb(224, 172, 140))
        send(smile, retractor)
        val case = viewModel.caseCache.getCase(viewModel.pendingUrl.value!!.getContentIfNotHandled())
        assertEquals(smile.path, case.smileImagePath)
        assertEquals(retractor.path, case.retractorImagePath)
        assertTrue(case.idJob.startsWith("dentist@example.com/"))
        assertTrue(case.keyImageInfoJson.contains("\"retractorToTeethTransformation\""))
        assertEquals(false, viewModel.isProcessing.value)
    }

    @Test
    fun unreadablePhotosShowTheirErrorMessage() {
        // Plain text under a .jpg name is sent as both photos, so neither can be decoded.
        val text = File(app.filesDir, "imgSmile.jpg").apply { writeText("not a photo") }
        send(text, text)
        val error = viewModel.uploadResult.value!!.getContentIfNotHandled()!!
        assertEquals(DetectionError.dsCantReadInputImages, error)
        assertEquals("The photos could not be read.", app.getString(error.messageRes))
        assertEquals(false, viewModel.isProcessing.value)
    }

    @Test
    fun anUnknownOrMissingErrorCodeShowsTheUnknownError() {
        // The file paths are never read: this mutation only types the responses built locally
        // below.
        val mutation = SmileLinesProcessImages2Mutation(FileUpload("image/jpeg", "s"), FileUpload("image/jpeg", "r"), viewModel.user.email)
        fun shown(vararg errors: Error): DetectionError {
            ProcessResponseTask(viewModel, Response.builder<SmileLinesProcessImages2Mutation.Data>(mutation).errors(errors.toList()).build(), 1, "r", "s").run()
            return viewModel.uploadResult.value!!.getContentIfNotHandled()!!
        }
        // An unknown code, an error without extensions, and an answer with neither data nor errors
        // all fall back to dsUnknownError.
        assertEquals(DetectionError.dsUnknownError, shown(Error("x", emptyList(), mapOf("extensions" to mapOf("code" to "NEW_CODE")))))
        assertEquals(DetectionError.dsUnknownError, shown(Error("x", emptyList(), emptyMap())))
        assertEquals(DetectionError.dsUnknownError, shown()) // neither data nor errors
    }
}
