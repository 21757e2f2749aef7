/*
 * One click listener serves two controls, chosen by the type given at construction. Type 0 opens
 * the drawer on the end side, and any other type launches a coroutine that sends feedback through
 * the view model.
 */
package app.rating.ui;

import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import co.gallara.smileplus.ui.rating.RatingView;

public final class RatingClickListener implements View.OnClickListener {
    public final RatingView view;
    public final int type;

    public RatingClickListener(RatingView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.view.getBinding().drawerLayout.openDrawer(Gravity.END);
                return;
            default:
                RatingViewModel viewModel = this.view.getViewModel();
                // Launching in viewModelScope ties the send to the view model's lifetime, so it
                // keeps running after onClick returns and is cancelled only when the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SendFeedbackCoroutineKt.sendFeedback(viewModel, continuation));
                return;
        }
    }
}
