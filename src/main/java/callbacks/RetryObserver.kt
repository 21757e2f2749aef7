package callbacks

import androidx.lifecycle.Observer
import app.network.UiText
import app.update.Event
import co.gallara.smileplus.ui.auth.AuthExpiredView
import com.google.android.material.snackbar.Snackbar

/**
 * Shows why the account could not be refreshed.
 */
class RetryObserver(private val view: AuthExpiredView, private val kind: Int) : Observer<Event<UiText>> {
    override fun onChanged(value: Event<UiText>) {
        val message = value.getContentIfNotHandled() ?: return
        Snackbar.make(view.binding.root, message.resolve(view), Snackbar.LENGTH_LONG).show()
    }
}
