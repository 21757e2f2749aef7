package app.cases.ui;

import android.view.Gravity;
import android.view.View;

import co.gallara.smileplus.ui.cases.SendCaseView;
import app.update.Event;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves two SendCaseView buttons. Mode 0 opens the drawer, and any other mode starts
 * a save that is marked as DoneSaved.
 */
public final class SendCaseClickListener implements View.OnClickListener {
    public final int mode;
    public final SendCaseView view;

    public SendCaseClickListener(SendCaseView sendCaseView, int mode) {
        this.mode = mode;
        this.view = sendCaseView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        SendCaseView sendCaseView = this.view;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(sendCaseView, "this$0");
                sendCaseView.getBinding().drawerLayout.openDrawer(Gravity.END);
                return;
            default:
                Intrinsics.checkNotNullParameter(sendCaseView, "this$0");
                SendCaseViewModel viewModel = sendCaseView.getViewModel();
                // The state is set before the event fires because the save-request observer reads
                // sendState while it handles this event. With the order reversed it would read the
                // previous state.
                viewModel.sendState = SendState.DoneSaved;
                viewModel.saveRequestEvent.setValue(new Event<>(Unit.INSTANCE));
                return;
        }
    }
}
