/*
 * Connects the rating screen's controls to its view model in both directions. As an observer it
 * receives a pair of flags and enables the send button from them. As a rating-bar listener it
 * pushes each new star value into the view model's rating.
 */
package app.rating.ui;

import android.widget.Button;

import androidx.lifecycle.Observer;

import co.gallara.smileplus.ui.rating.RatingView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import kotlin.Pair;

public final class RatingButtonObserver implements Observer, MaterialRatingBar.OnRatingChangeListener {
    public final RatingView view;

    public RatingButtonObserver(RatingView view) {
        this.view = view;
    }

    @Override
    public void onChanged(Object obj) {
        Pair result = (Pair) obj;
        Button submitButton = this.view.getBinding().sendButton;
        Boolean first = (Boolean) result.getFirst();
        // A null first flag counts as false, while the second flag is unboxed directly and must
        // not be null. For example, (true, false) enables the button, and (true, true) or (null,
        // false) disables it.
        submitButton.setEnabled((first == null ? false : first.booleanValue()) && !(Boolean) result.getSecond());
    }

    /**
     * The float-to-int cast truncates, so 3.5 stars stores 3.
     */
    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        // The bar's stars become the view model's whole-number rating.
        this.view.getViewModel().rating.setValue((int) rating);
    }
}
