/*
 * Walks LoginView through its steps on the real application: the instructions, sign-in with field
 * validation and a wrong-password error, the forgot-password request, and automatic sign-in from
 * stored credentials with an expired token. The helpers share the app field: start, or the third
 * test, sets it, and next reads the started-activity queue of that same application. Each step
 * clicks and idles the main looper. For work that goes to Backend, it then waits with
 * Backend.idleUntil until the expected text or screen appears.
 */
package co.gallara.smileplus.ui.auth

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.Backend
import co.gallara.smileplus.ui.camera.CameraTakeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class LoginViewTest {
    /**
     * This is set by start, or by the stored-credentials test, before next is used.
     */
    private lateinit var app: Application

    private fun start(): LoginView {
        app = Backend.startApp()
        Backend.wire()
        return Robolectric.buildActivity(LoginView::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    }

    /**
     * Collects every TextView's text under a view, depth first, so a message shown anywhere in the
     * window can be found without knowing its id.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun click(view: View) {
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Waits for the next screen the app starts (passing over the camera's permission request), checks its class and builds it. */
    private fun <T : Activity> next(type: Class<T>): T {
        var intent: android.content.Intent? = null
        // Each poll takes one intent off the queue, so an intent with no component is dropped and
        // polling continues until an intent names a class.
        Backend.idleUntil { intent = shadowOf(app).nextStartedActivity; intent?.component != null }
        assertEquals(type.name, intent!!.component!!.className)
        // The screen is built from the started intent, so a following next call can see what this
        // screen starts in turn.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun signIn() {
        val view = start()
        click(view.instructionsBinding.instructionsNextButton)
        assertEquals(View.VISIBLE, view.signInBinding.signInGroup.visibility)
        // An email with no top-level domain keeps the button disabled, even though the password is
        // accepted.
        view.signInBinding.signInEmailField.setText("dentist@example")
        view.signInBinding.signInPasswordField.setText("smile1234")
        // The looper is idled so that any work posted by the text changes runs before the button
        // state is read.
        ShadowLooper.idleMainLooper()
        assertFalse(view.signInBinding.signInNextButton.isEnabled)
        view.signInBinding.signInEmailField.setText("dentist@example.com")
        // A password as short as this one still enables the button, so the wrong-password error
        // below must come from the server round trip.
        view.signInBinding.signInPasswordField.setText("wrong")
        ShadowLooper.idleMainLooper()
        assertTrue(view.signInBinding.signInNextButton.isEnabled)
        click(view.signInBinding.signInNextButton)
        Backend.idleUntil { "Wrong email or password" in texts(view.window.decorView) }
        view.signInBinding.signInPasswordField.setText("smile1234")
        click(view.signInBinding.signInNextButton)
        // The order matters: CameraTakeView must be the next started screen, and AuthExpiredView
        // the one after it, each taken off the queue in turn.
        next(CameraTakeView::class.java)
        next(AuthExpiredView::class.java)
    }

    @Test
    fun forgotPassword() {
        val view = start()
        click(view.instructionsBinding.instructionsNextButton)
        click(view.signInBinding.signInForgotPassButton)
        assertEquals(View.VISIBLE, view.forgotPassBinding.forgotPassGroup.visibility)
        view.forgotPassBinding.forgotPassEmailField.setText("dentist@example.com")
        ShadowLooper.idleMainLooper()
        click(view.forgotPassBinding.forgotPassSendButton)
        val sent = app.getString(co.gallara.smileplus.R.string.login_forgot_pass_reset_success)
        Backend.idleUntil { sent in texts(view.window.decorView) }
    }

    @Test
    fun savedCredentialsSignInAtStartAndAnExpiredTokenIsRefreshed() {
        app = Backend.startApp()
        Backend.wire()
        Backend.auth = (app as co.gallara.smileplus.ApplicationInstance).authPreferences
        // The token lifetime setting is saved and restored around storeSession, so that only this
        // session's token is issued already expired.
        val seconds = Backend.server.settings().getProperty("auth.token.seconds")
        // A lifetime of zero seconds yields a token that is expired as soon as it is stored.
        Backend.server.settings().setProperty("auth.token.seconds", "0")
        Backend.storeSession()
        Backend.server.settings().setProperty("auth.token.seconds", seconds)
        // The expired token is kept so that the final wait can tell when it has been replaced.
        val expired = Backend.auth.authToken
        // Setting up LoginView from the launcher intent is what starts sign-in from the stored
        // credentials; the activity itself is not kept.
        Robolectric.buildActivity(LoginView::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        next(CameraTakeView::class.java)
        next(AuthExpiredView::class.java)
        // The test passes once the stored token differs from the expired one, which shows it was
        // refreshed rather than reused.
        Backend.idleUntil { Backend.auth.authToken != expired }
    }
}
