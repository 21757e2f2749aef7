/*
 * Defers capturing the send-case image until a layout pass has happened. On a layout change it
 * unregisters itself and saves the view's bitmap to a file. When a path comes back, it asks the
 * view model to save the case with the state captured at construction.
 */
package app.cases.ui;

import android.view.View;

import co.gallara.smileplus.ui.cases.SendCaseView;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final SendState state;
    public final SendCaseView view;

    public LayoutChangeListener(SendCaseView sendCaseView, SendState sendState) {
        this.view = sendCaseView;
        this.state = sendState;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removing itself first makes this run once; without it every later layout would save the
        // case again.
        view.removeOnLayoutChangeListener(this);
        String path = SendCaseView.saveBitmapToFile(this.view);
        if (path == null) {
            return;
        }
        this.view.getViewModel().saveCase(this.view, path, this.state);
    }
}
