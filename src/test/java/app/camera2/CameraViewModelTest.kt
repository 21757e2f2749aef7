/*
 * Tests the camera view model with an ACTIVE session on the local BackendServer and onboarding
 * preferences over a real SharedPreferences file. It covers the plan refresh, the two-photo
 * capture order and the retractor overlay's placement.
 */
package app.camera2

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import app.Backend
import app.preferences.OnboardingViewPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraViewModelTest {
    private lateinit var viewModel: CameraViewModel

    @Before
    fun wire() {
        Backend.wire()
        Backend.storeSession("ACTIVE")
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("preferences_onboarding_view", 0)
        viewModel = CameraViewModel(Backend.auth, Backend.clients, OnboardingViewPreferences(preferences))
    }

    @Test
    fun unpaidPlanSendsToTheAccountScreen() {
        // With the plan still ACTIVE no upgrade event is set, so a later one can only come from
        // the refresh.
        viewModel.refreshViewMode()
        assertNull(viewModel.upgradeEvent.value)
        // The billing answer turns unpaid; the screen's start refreshes the user from the backend.
        Backend.server.setPlan("dentist@example.com", "NONE")
        runBlocking { viewModel.refreshUser() }
        assertEquals(Unit, viewModel.upgradeEvent.value!!.getContentIfNotHandled())
    }

    @Test
    fun retractorThenSmilePhotoGivesThePairAndStartsOver() {
        // Capture alternates: a retractor photo switches the expected type to Smile, and the smile
        // photo emits the pair, retractor first, then resets to Retractor.
        viewModel.onPhotoCaptured("/files/imgRetractor.jpg")
        assertEquals(ImageType.Smile, viewModel.imageType.value)
        viewModel.onPhotoCaptured("/files/imgSmile.jpg")
        assertEquals("/files/imgRetractor.jpg" to "/files/imgSmile.jpg", viewModel.openPreviewEvent.value!!.getContentIfNotHandled())
        assertEquals(ImageType.Retractor, viewModel.imageType.value)
    }

    @Test
    fun overlayKeepsItsPlaceOnEveryDraw() {
        val overlay = RetractorOverlayDrawable(RuntimeEnvironment.getApplication())
        overlay.setBounds(0, 0, 790, 1000)
        val canvas = Canvas(Bitmap.createBitmap(790, 1000, Bitmap.Config.ARGB_8888))
        // Two draws check that placing the inner overlay does not add up from one draw to the
        // next.
        repeat(2) { overlay.draw(canvas) }
        assertEquals(Rect(0, 0, 790, 1000), overlay.bounds)
        // For 790 by 1000 bounds the inner overlay spans 20% to 80% of the width and 32% to 92% of
        // the height: 158 = 0.2 × 790 and 920 = 0.92 × 1000.
        assertEquals(Rect(158, 320, 632, 920), overlay.retractorOverlay.bounds)
    }
}
