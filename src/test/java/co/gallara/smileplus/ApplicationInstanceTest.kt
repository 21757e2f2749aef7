/*
 * Starts the real application and checks three things: its class is ApplicationInstance, the
 * package's launcher intent resolves to LoginView, and that screen opens on its instructions step
 * with the sign-in step hidden.
 */
package co.gallara.smileplus

import android.view.View
import app.Backend
import co.gallara.smileplus.ui.auth.LoginView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ApplicationInstanceTest {
    @Test
    fun theAppStartsOnTheLauncherWithTheInstructions() {
        val app = Backend.startApp()
        assertEquals(ApplicationInstance::class.java, app.javaClass)
        // The launcher intent comes from the package manager, so this checks the manifest's
        // launcher entry rather than an intent built by hand.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginView::class.java.name, launch.component!!.className)
        val view = Robolectric.buildActivity(LoginView::class.java, launch).setup().get()
        assertEquals(View.VISIBLE, view.instructionsBinding.instructionsGroup.visibility)
        // The check is for INVISIBLE specifically, so a hidden group that uses GONE would fail
        // here.
        assertEquals(View.INVISIBLE, view.signInBinding.signInGroup.visibility)
    }
}
