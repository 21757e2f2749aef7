/*
 * Handles two kinds of one-shot events on the send-case screen, chosen by mode. Mode 0 takes a
 * SendState, captures the image transform view to a file and asks the view model to save the case
 * with that path and state. If the view is not ready, capture is deferred to a
 * LayoutChangeListener that runs the same steps after the next layout. Any other mode takes a
 * Boolean result, may set RESULT_OK and finishes the activity.
 */
package app.cases.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;

import app.update.Event;
import co.gallara.smileplus.ui.cases.SendCaseView;
import kotlin.jvm.internal.Intrinsics;

public final class CaseStateObserver implements Observer {
    public final int mode;
    public final SendCaseView view;

    public CaseStateObserver(SendCaseView sendCaseView, int mode) {
        this.mode = mode;
        this.view = sendCaseView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object object) {
        switch (this.mode) {
            case 0:
                Event event = (Event)object;
                Intrinsics.checkNotNullParameter(this.view, "this$0");
                SendState sendState = (SendState)event.getContentIfNotHandled();
                if (sendState == null) return;
                View view = this.view.getBinding().imageTransformView;
                Intrinsics.checkNotNullExpressionValue(view, "binding.imageTransformView");
                // The view counts as ready only if it has been laid out and no layout is pending;
                // otherwise its bounds may not yet be final.
                if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
                    String path = SendCaseView.saveBitmapToFile(this.view);
                    // A null path means the capture produced no file, and the save is skipped
                    // rather than handed a null path.
                    if (path == null) return;
                    this.view.getViewModel().saveCase(this.view, path, sendState);
                    return;
                }
                // wait for the first layout before capturing the image
                view.addOnLayoutChangeListener(new LayoutChangeListener(this.view, sendState));
                return;
            default:
                Event event2 = (Event)object;
                Intrinsics.checkNotNullParameter((Activity)this.view, "this$0");
                Boolean resultOk = (Boolean)event2.getContentIfNotHandled();
                if (resultOk == null) return;
                // RESULT_OK is set only when the event carries true, and the
                // screen finishes in both cases.
                if (resultOk.booleanValue()) {
                    ((Activity)this.view).setResult(Activity.RESULT_OK);
                }
                ((Activity)this.view).finish();
                return;
        }
    }
}
