/*
 * Shows an update alert with two buttons, and either one finishes the activity.
 */
package co.gallara.smileplus.ui.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.core.app.ActivityCompat
import base.BaseActivity
import co.gallara.smileplus.R

/**
 * Opened by AppUpdateChecker when the backend names a newer version: update opens the app's store
 * page, close goes back to what was showing.
 */
class AppUpdateAlertActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_app_update_alert)

        ActivityCompat.requireViewById<Button>(this, R.id.updateButton).setOnClickListener {
            // ACTION_VIEW on the store details address for this package opens the app's listing.
            // Finishing right after removes the alert from the back stack, so returning lands on
            // the previous screen.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            finish()
        }
        ActivityCompat.requireViewById<Button>(this, R.id.closeButton).setOnClickListener { finish() }
    }
}
