/*
 * Drives RatingViewModel against the shared Backend object, which is wired and signed in before
 * each test, with Segment analytics routed to that same server. sendFeedback is called inside
 * runBlocking, and its effects are read right after. Those effects are the view model's one-shot
 * result event and the SmilePlusAddFeedback calls the server recorded. The last test checks that
 * submitting stays off until a star rating is set.
 */
package app.rating.ui

import android.Manifest
import android.app.Application
import app.Backend
import app.casedata.Case
import app.casedata.CaseCache
import app.casedata.TransformationParams
import app.preferences.CasePreferences
import app.update.SegmentAnalytics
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
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingViewModelTest {
    private lateinit var viewModel: RatingViewModel

    @Before
    fun build() {
        Backend.wire()
        Backend.storeSession()
        val app = RuntimeEnvironment.getApplication()
        // The Segment builder checks for the INTERNET permission, so it is granted on the shadow
        // application first.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Segment's own traffic goes to the stand-in, which answers it with an error.
        runCatching {
            // Inside runCatching because setSingletonInstance throws once a singleton exists,
            // which it does after the first test in the same JVM.
            Analytics.setSingletonInstance(Analytics.Builder(app, "test-write-key").connectionFactory(object : ConnectionFactory() {
                // Every Segment request, whatever its URL, is opened against the server's /segment
                // path.
                override fun openConnection(url: String) = URL(Backend.server.url() + "/segment").openConnection() as HttpURLConnection
            }).build())
        }
        Backend.segmentReady(app)
        viewModel = RatingViewModel(CasePreferences(app.getSharedPreferences("preferences_cases", 0)), Backend.clients,
            CaseCache(), SegmentAnalytics(app))
    }

    private fun case(idJob: String?) =
        Case(0, 0, idJob, 5, "s.jpg", "r.jpg", "g.jpg", null, TransformationParams(), emptyMap(), "{}", false, null, null, 0)

    @Test
    fun starsAndCommentAreSentThenTheScreenCloses() = runBlocking {
        viewModel.currentCase = case("dentist@example.com/7")
        viewModel.rating.value = 4
        viewModel.description.value = "Natural look"
        viewModel.sendFeedback()
        // The result holds Unit once the screen is told to close, and this read takes that event.
        assertEquals(Unit, viewModel.result.value!!.getContentIfNotHandled())
        val sent = Backend.server.calls("SmilePlusAddFeedback").last().variables()
        // The job id, star count and comment are joined so one assertion checks all three
        // variables of the last call.
        assertEquals("dentist@example.com/7 4 Natural look",
            "${sent["idSpJob"].asString} ${sent["rating"].asInt} ${sent["comment"].asString}")
    }

    @Test
    fun aCaseWithoutAJobClosesWithoutSending() = runBlocking {
        // Counted first, because the server's call log keeps the calls of earlier tests.
        val before = Backend.server.calls("SmilePlusAddFeedback").size
        viewModel.currentCase = case(null)
        viewModel.sendFeedback()
        assertEquals(Unit, viewModel.result.value!!.getContentIfNotHandled())
        assertEquals(before, Backend.server.calls("SmilePlusAddFeedback").size)
    }

    @Test
    fun sendingNeedsAStar() {
        // Observed before reading, so submitEnabled stays active while rating changes.
        viewModel.submitEnabled.observeForever {}
        assertEquals(false, viewModel.submitEnabled.value)
        viewModel.rating.value = 1
        assertTrue(viewModel.submitEnabled.value!!)
    }
}
