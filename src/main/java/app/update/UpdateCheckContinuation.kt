/*
 * Checks at most once a day and opens the update alert screen when the backend reports a
 * production version above a fixed build number.
 */
package app.update

import android.content.Intent
import co.gallara.smileplus.ui.update.AppUpdateAlertActivity
import java.util.concurrent.TimeUnit

internal suspend fun AppUpdateChecker.checkForUpdate() {
        val now = System.currentTimeMillis()
        // With the default of 0, the first call always checks.
        val lastUpdateCheck = versionPreferences.preferences.getLong("last_update_check_time", 0)
        // check at most once a day
        if (lastUpdateCheck + TimeUnit.DAYS.toMillis(1) > now) {
            return
        }

        // The timestamp is saved only after a successful fetch, so a failed check is tried again
        // on the next call.
        val latestVersion = fetchLatestVersion() ?: return
        versionPreferences.preferences.edit().putLong("last_update_check_time", System.currentTimeMillis()).apply()
        val newerVersionDetected = latestVersion > 102213

        if (newerVersionDetected) {
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Context that may not be
            // an Activity.
            context.startActivity(Intent(context, AppUpdateAlertActivity::class.java).run { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
