/*
 * Drives the signed-in account screens of the real application: the expired-plan screen, the
 * update alert shown when the app comes to the foreground, and the navigation drawer hosted in
 * TutorialView. Each test starts the application through Backend, points Backend's auth at the
 * app's authPreferences and stores a session. It then changes plans or versions on Backend.server
 * and waits with Backend.idleUntil for the screens to react. Started activities are read from the
 * application's shadow, where each read consumes the intent, so nextStarted first waits with a
 * peek and only then takes the intent.
 */
package co.gallara.smileplus.ui.auth

import android.view.View
import android.widget.TextView
import app.Backend
import co.gallara.smileplus.ApplicationInstance
import co.gallara.smileplus.R
import co.gallara.smileplus.ui.camera.CameraTakeView
import co.gallara.smileplus.ui.cases.PatientListView
import co.gallara.smileplus.ui.tutorial.TutorialView
import co.gallara.smileplus.ui.update.AppUpdateAlertActivity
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

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AccountAndDrawerTest {
    /** The real app with a user signed in and stored in its own store, so its per-user graph exists. */
    private fun signedIn(email: String = "dentist@example.com", password: String = "smile1234"): ApplicationInstance {
        val app = Backend.startApp() as ApplicationInstance
        Backend.wire()
        Backend.auth = app.authPreferences
        Backend.storeSession("NONE", email, password)
        return app
    }

    private fun ApplicationInstance.nextStarted(): String? {
        // peekNextStartedActivity leaves the intent queued, so waiting on it does not lose the
        // intent that the next line takes.
        Backend.idleUntil { shadowOf(this).peekNextStartedActivity() != null }
        // The result is null when the started intent names no component.
        return shadowOf(this).nextStartedActivity.component?.className
    }

    @Test
    fun accountScreenShowsThePlanContinuesWhenActiveAndLogsOut() {
        val app = signedIn()
        Backend.server.setPlan("dentist@example.com", "ONBOARDING")
        val unpaid = Robolectric.buildActivity(AuthExpiredView::class.java).setup().get()
        // The plan text depends on the user record fetched from the server, so the test waits for
        // the stored plan to read ONBOARDING before checking the instructions.
        Backend.idleUntil { app.authPreferences.user?.subscriptionPlanStateEnum?.rawValue == "ONBOARDING" }
        assertEquals(app.getString(R.string.auth_expired_instructions_complete_registration), unpaid.binding.instructionsText.text.toString())

        Backend.server.setPlan("dentist@example.com", "ACTIVE")
        // A second instance is built after the plan turns ACTIVE; it is not kept, because only the
        // activity it starts is checked.
        Robolectric.buildActivity(AuthExpiredView::class.java).setup()
        assertEquals(CameraTakeView::class.java.name, app.nextStarted())

        // The logout click goes to the first instance, which still shows the unpaid text.
        unpaid.binding.logoutButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(LoginView::class.java.name, app.nextStarted())
        // Logging out starts LoginView and also finishes the expired-plan screen.
        assertTrue(unpaid.isFinishing)
    }

    @Test
    fun aNewerVersionOpensTheUpdateAlertOnComingToTheForeground() {
        // The version is raised before startApp, so the check made when the app comes to the
        // foreground already sees it.
        Backend.server.settings().setProperty("android.current.prod.version", "102214")
        try {
            val app = Backend.startApp() as ApplicationInstance
            // Setting up an activity is what brings the app to the foreground in this test.
            Robolectric.buildActivity(LoginView::class.java).setup()
            // The test waits with a peek, then takes the intent so it can be handed to
            // buildActivity below.
            val alert = shadowOf(app).run { Backend.idleUntil { peekNextStartedActivity() != null }; nextStartedActivity }
            assertEquals(AppUpdateAlertActivity::class.java.name, alert.component!!.className)
            // The alert is built from the started intent, so it receives whatever extras the app
            // put there.
            val view = Robolectric.buildActivity(AppUpdateAlertActivity::class.java, alert).setup().get()
            assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.updateButton).visibility)
        } finally {
            Backend.server.settings().setProperty("android.current.prod.version", "102213")
        }
    }

    /**
     * requireView fails the test if the fragment tagged navigationFragment was added without a
     * view.
     */
    private fun drawer(): View = Robolectric.buildActivity(TutorialView::class.java).setup().get()
        .supportFragmentManager.findFragmentByTag("navigationFragment")!!.requireView()

    @Test
    fun drawerShowsTheUserOpensScreensAndLogsOut() {
        val app = signedIn()
        val drawer = drawer()
        assertEquals("Dana Dent", drawer.requireViewById<TextView>(R.id.userName).text.toString())
        // The backend switch stays GONE for this default account; theBackendSwitchShowsForAdmins
        // checks the VISIBLE case.
        assertEquals(View.GONE, drawer.requireViewById<View>(R.id.usePreProdItem).visibility)
        drawer.requireViewById<View>(R.id.patientsItem).performClick()
        assertEquals(PatientListView::class.java.name, app.nextStarted())
        drawer.requireViewById<View>(R.id.tutorialItem).performClick()
        assertEquals(TutorialView::class.java.name, app.nextStarted())
        drawer.requireViewById<View>(R.id.logoutItem).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(LoginView::class.java.name, app.nextStarted())
    }

    @Test
    fun theBackendSwitchShowsForAdmins() {
        // This second account's session is the one that shows the switch; the returned app is not
        // needed.
        signedIn("admin@example.com", "admin1234")
        assertEquals(View.VISIBLE, drawer().requireViewById<View>(R.id.usePreProdItem).visibility)
    }
}
