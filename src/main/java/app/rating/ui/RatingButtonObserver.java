package app.rating.ui;

import android.widget.Button;

import androidx.lifecycle.Observer;

import co.gallara.smileplus.ui.rating.RatingView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import core.FitResult;

public final class RatingButtonObserver implements Observer, MaterialRatingBar.OnRatingChangeListener {
    public final RatingView view;

    public RatingButtonObserver(RatingView view) {
        this.view = view;
    }

    @Override
    public void onChanged(Object obj) {
        FitResult result = (FitResult) obj;
        Button submitButton = this.view.getBinding().submitButton;
        Boolean first = (Boolean) result.first;
        // The button is enabled only when first is true and second is false. A null first counts
        // as false, but a null second throws while unboxing.
        submitButton.setEnabled((first == null ? false : first.booleanValue()) && !(Boolean) result.second);
    }
}
