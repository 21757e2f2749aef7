/*
 * One observer class serves two rating-screen streams, chosen by type. Type 0 shows an Integer
 * rating on the rating bar. Other types show an event's message as a short snackbar.
 */
package app.rating.ui;

import androidx.lifecycle.Observer;

import app.network.UiText;
import app.update.Event;

import co.gallara.smileplus.ui.rating.RatingView;

import com.google.android.material.snackbar.Snackbar;

public final class RatingStatusObserver implements Observer {
    public final RatingView view;
    public final int type;

    public RatingStatusObserver(RatingView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Integer rating = (Integer) obj;
                // A null rating resets the bar to 0 stars; otherwise the int is widened to float,
                // so 4 shows as 4.0.
                this.view.getBinding().ratingBar.setRating(rating == null ? 0.0F : rating.intValue());
                return;
            default:
                Event event = (Event) obj;
                UiText message = (UiText) event.getContentIfNotHandled();
                // A null message means there is nothing to show, and no snackbar appears.
                if (message != null) {
                    Snackbar.make(this.view.getBinding().root, message.resolve(this.view), Snackbar.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
