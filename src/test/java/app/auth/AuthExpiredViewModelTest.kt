/*
 * Runs AuthExpiredViewModel against the local BackendServer: each case signs in, changes the plan
 * only on the server, builds the view model and checks the state or event it reaches. The view
 * model's refresh completes on the main looper, so the helper waits until the stored user's plan
 * matches.
 */
package app.auth

import android.app.Application
import app.Backend
import app.auth.AuthExpiredViewModel.ExpiredState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthExpiredViewModelTest {
    @Before
    fun wire() = Backend.wire()

    /** A signed-in user whose plan has since changed to the given one, as the screen finds it. */
    private fun refreshedWithPlan(plan: String): AuthExpiredViewModel {
        // The session starts as ONBOARDING, so the stored user keeps that plan until the view
        // model refreshes it.
        Backend.storeSession("ONBOARDING")
        Backend.server.setPlan("dentist@example.com", plan)
        val viewModel = AuthExpiredViewModel(Backend.auth, Backend.clients)
        Backend.idleUntil { Backend.auth.user?.subscriptionPlanStateEnum?.rawValue == plan }
        return viewModel
    }

    @Test
    fun planStateChoosesTheAccountMessage() {
        // Each call signs in again and builds a new view model over the same store.
        assertEquals(ExpiredState.CompleteRegistration, refreshedWithPlan("NONE").state.value)
        assertEquals(ExpiredState.PaymentPending, refreshedWithPlan("PAYMENT_PENDING").state.value)
        assertEquals(ExpiredState.TrialExpired, refreshedWithPlan("TRIAL_EXPIRED").state.value)
    }

    @Test
    fun activePlanContinues() {
        val viewModel = refreshedWithPlan("ACTIVE")
        assertEquals(Unit, viewModel.navigateEvent.value!!.getContentIfNotHandled())
    }

    @Test
    fun noStoredUserLogsOutWithoutContinuing() {
        Backend.storeSession()
        Backend.auth.user = null
        // Asserted without idling, so this logout must complete inside the constructor.
        val viewModel = AuthExpiredViewModel(Backend.auth, Backend.clients)
        assertEquals(Unit, viewModel.loginEvent.value!!.getContentIfNotHandled())
        assertNull(viewModel.navigateEvent.value)
        assertNull(Backend.auth.authToken)
    }

    @Test
    fun logoutClearsTheSession() {
        val viewModel = refreshedWithPlan("NONE")
        viewModel.logout()
        assertNull(Backend.auth.user)
        assertEquals(Unit, viewModel.loginEvent.value!!.getContentIfNotHandled())
    }
}
