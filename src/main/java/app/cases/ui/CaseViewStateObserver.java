/*
 * Mirrors view-model state into the send-case layout, chosen by mode. Mode 0 maps a SendState to
 * the groups that are shown. Index 1 shows the save controls and the don't-ask-again checkbox.
 * Indexes 2 and 3 show the done controls, hide the checkbox and set the done title. Anything else,
 * including null, is logged as invalid. Any other mode copies a Boolean into the don't-ask-again
 * checkbox.
 */
package app.cases.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.cases.SendCaseView;
import app.logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class CaseViewStateObserver implements Observer {
    public final int mode;
    public final SendCaseView view;

    public CaseViewStateObserver(SendCaseView sendCaseView, int mode) {
        this.mode = mode;
        this.view = sendCaseView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object object) {
        int mode = this.mode;
        SendCaseView sendCaseView = this.view;
        switch (mode) {
            case 0:
                SendState sendState = (SendState)object;
                Intrinsics.checkNotNullParameter(sendCaseView, "this$0");
                // The delayed transition is started on the root before the visibility changes, so
                // those changes animate together.
                TransitionManager.beginDelayedTransition(sendCaseView.getBinding().root, new AutoTransition());
                // Null maps to -1 and each constant maps to its ordinal plus one. So the first
                // declared SendState gives 1, the second 2 and the third 3, and reordering the
                // enum constants changes which branch runs.
                int stateIndex = sendState == null ? -1 : sendState.ordinal() + 1;
                if (stateIndex == 1) {
                    Group saveViews = sendCaseView.getBinding().saveViews;
                    Intrinsics.checkNotNullExpressionValue(saveViews, "binding.saveViews");
                    saveViews.setVisibility(View.VISIBLE);
                    Group doneViews = sendCaseView.getBinding().doneViews;
                    Intrinsics.checkNotNullExpressionValue(doneViews, "binding.doneViews");
                    // INVISIBLE keeps the group's space in the layout.
                    doneViews.setVisibility(View.INVISIBLE);
                    View checkmark = sendCaseView.getBinding().dontAskAgainCheckmark;
                    Intrinsics.checkNotNullExpressionValue(checkmark, "binding.dontAskAgainCheckmark");
                    checkmark.setVisibility(View.VISIBLE);
                } else if (stateIndex != 2 && stateIndex != 3) {
                    Logger2.warn("Invalid viewState %s", new Object[]{sendState});
                } else {
                    Group saveViews = sendCaseView.getBinding().saveViews;
                    Intrinsics.checkNotNullExpressionValue(saveViews, "binding.saveViews");
                    saveViews.setVisibility(View.INVISIBLE);
                    Group doneViews = sendCaseView.getBinding().doneViews;
                    Intrinsics.checkNotNullExpressionValue(doneViews, "binding.doneViews");
                    doneViews.setVisibility(View.VISIBLE);
                    View checkmark = sendCaseView.getBinding().dontAskAgainCheckmark;
                    Intrinsics.checkNotNullExpressionValue(checkmark, "binding.dontAskAgainCheckmark");
                    // GONE removes the checkbox from the layout entirely.
                    checkmark.setVisibility(View.GONE);
                    // Only DoneSaved selects the saved title; any other state reaching this branch
                    // shows the sent title.
                    sendCaseView.getBinding().doneTitle.setText(sendState == SendState.DoneSaved ? R.string.send_case_saved_title : R.string.send_case_sent_title);
                }
                break;
            default:
                Boolean dontAskAgain = (Boolean)object;
                Intrinsics.checkNotNullParameter(sendCaseView, "this$0");
                CheckBox checkBox = sendCaseView.getBinding().dontAskAgainCheckmark;
                // A null Boolean fails this check and throws, so the checkbox is only set from a
                // real value.
                Intrinsics.checkNotNullExpressionValue(dontAskAgain, "it");
                checkBox.setChecked(dontAskAgain.booleanValue());
                break;
        }
    }
}
