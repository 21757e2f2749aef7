/*
 * Reacts to two one-shot events on the send-case screen, chosen by mode. Mode 0 handles a save
 * request. With storage permission it re-emits the view model's current sendState as a saveEvent;
 * without it, it asks for storage permissions. Any other mode takes a case id string and opens the
 * rating screen for it.
 */
package app.cases.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import app.update.Event;
import co.gallara.smileplus.ui.cases.SendCaseView;
import co.gallara.smileplus.ui.rating.RatingView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SendCaseObserver implements Observer {
    public final int mode;
    public final SendCaseView view;

    public SendCaseObserver(SendCaseView sendCaseView, int mode) {
        this.mode = mode;
        this.view = sendCaseView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int mode = this.mode;
        SendCaseView sendCaseView = this.view;
        switch (mode) {
            case 0:
                Event event = (Event)obj;
                Intrinsics.checkNotNullParameter(sendCaseView, "this$0");
                if (((Unit)event.getContentIfNotHandled()) != null) {
                    if (sendCaseView.hasStoragePermissions()) {
                        SendCaseViewModel viewModel = sendCaseView.getViewModel();
                        SendState viewState = viewModel.sendState;
                        // With a null sendState nothing is emitted and the request is dropped.
                        if (viewState != null) {
                            viewModel.saveEvent.setValue(new Event<>(viewState));
                            return;
                        }
                    } else {
                        // No save event is emitted on this path; the permission result comes back
                        // later through the activity's permission callback with request code 11.
                        ActivityCompat.requestPermissions(sendCaseView, SendCaseView.STORAGE_PERMISSIONS, 11);
                    }
                }
                break;
            default:
                Event event2 = (Event)obj;
                Intrinsics.checkNotNullParameter((Activity)sendCaseView, "this$0");
                String id = (String)event2.getContentIfNotHandled();
                if (id != null) {
                    Activity activity = sendCaseView;
                    // The id is passed under the extra_case key, which the rating screen must read
                    // under the same name.
                    activity.startActivity(new Intent(activity, RatingView.class).putExtra("extra_case", id));
                    return;
                }
                break;
        }
    }
}
