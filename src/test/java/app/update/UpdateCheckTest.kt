/*
 * Checks that AppUpdateChecker, given a server-advertised production version above the app's own,
 * starts AppUpdateAlertActivity on the first check and starts nothing on a second check made
 * straight after it. The checker is built directly from Backend's clients and auth, with a
 * VersionPreferences over a shared-preferences file of its own.
 */
package app.update

import android.app.Application
import app.Backend
import co.gallara.smileplus.ui.update.AppUpdateAlertActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.VersionPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckTest {
    @Test
    fun aNewerVersionOpensTheAlertAtMostOnceADay() = runBlocking {
        Backend.wire()
        val app = RuntimeEnvironment.getApplication()
        val checker = AppUpdateChecker(app, Backend.clients, VersionPreferences(app.getSharedPreferences("preferences_version", 0)), Backend.auth)
        Backend.server.settings().setProperty("android.current.prod.version", "102214")
        try {
            checker.checkForUpdate()
            assertEquals(AppUpdateAlertActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            checker.checkForUpdate()
            // nextStartedActivity takes the intent off the queue, so null here means the second
            // call, in the same run, started no activity at all.
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            // This runs in finally so that a failed assertion still puts back the advertised
            // version, which the other tests read from the same server settings.
            Backend.server.settings().setProperty("android.current.prod.version", "102213")
        }
    }
}
