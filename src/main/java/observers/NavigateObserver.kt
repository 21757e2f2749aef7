/*
 * Reacts to a one-shot event by starting CameraTakeView and finishing AuthExpiredView, so going
 * back does not return to that screen. Only a non-null result from getContentIfNotHandled
 * navigates.
 */
package observers

import android.content.Intent
import androidx.lifecycle.Observer
import app.update.Event
import co.gallara.smileplus.ui.auth.AuthExpiredView
import co.gallara.smileplus.ui.camera.CameraTakeView

/**
 * The account is active again: the account screen gives way to the camera.
 */
class NavigateObserver(private val view: AuthExpiredView, private val kind: Int) : Observer<Event<Unit>> {
    override fun onChanged(value: Event<Unit>) {
        if (value.getContentIfNotHandled() != null) {
            view.startActivity(Intent(view, CameraTakeView::class.java))
            view.finish()
        }
    }
}
