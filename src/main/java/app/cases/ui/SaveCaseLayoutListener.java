/*
 * Layout listener that does nothing; the shared INSTANCE lets every registration reuse one object,
 * since it holds no state.
 */
package app.cases.ui;

import android.view.ViewTreeObserver;

public final class SaveCaseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final SaveCaseLayoutListener INSTANCE = new SaveCaseLayoutListener();

    @Override
    public final void onGlobalLayout() {
        // Nothing to do on layout changes
    }
}
