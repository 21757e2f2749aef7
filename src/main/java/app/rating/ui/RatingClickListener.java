package app.rating.ui;

import android.view.View;

import coroutines.CoroutineLauncher;
import extensions.ProcessErrorCode;

import co.gallara.smileplus.ui.rating.RatingView;

/**
 * One listener class serves two buttons. Type 0 opens the end-side drawer. Every other type starts
 * the rating submission in the view model's coroutine scope.
 */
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
                // 8388613 is Gravity.END
                this.view.getBinding().drawerLayout.openDrawer(8388613);
                return;
            default:
                RatingViewModel viewModel = this.view.getViewModel();
                CoroutineLauncher.launch(ProcessErrorCode.viewModelScope(viewModel), null, 0, new SubmitRatingBlock(viewModel, null), 3, null);
                return;
        }
    }
}
