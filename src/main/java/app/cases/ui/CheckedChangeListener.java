/*
 * Forwards a checkbox's checked state into a LiveData on the owning screen's view model. Mode 0
 * expects the stored activity to be a SendCaseView and writes dontAskAgain; any other mode expects
 * a RatingView and writes checked.
 */
package app.cases.ui;

import android.widget.CompoundButton;

import base.BaseActivity;
import co.gallara.smileplus.ui.cases.SendCaseView;
import co.gallara.smileplus.ui.rating.RatingView;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Typed as Object because one class serves two activity types; the cast in onCheckedChanged
     * must match the mode, or it throws ClassCastException.
     */
    public final Object view;

    public CheckedChangeListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.view = baseActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                SendCaseView sendCaseView = (SendCaseView) this.view;
                Intrinsics.checkNotNullParameter(sendCaseView, "this$0");
                sendCaseView.getViewModel().dontAskAgain.setValue(isChecked);
                return;
            default:
                RatingView ratingView = (RatingView) this.view;
                Intrinsics.checkNotNullParameter(ratingView, "this$0");
                ratingView.getViewModel().checked.setValue(isChecked);
                return;
        }
    }
}
