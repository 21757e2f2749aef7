/*
 * Routes every touch on the view it is attached to into the SmileView's gesture detector, and
 * reports the event as consumed exactly when the detector does.
 */
package app.editor.support;

import android.view.MotionEvent;
import android.view.View;

import co.gallara.smileplus.ui.transform.SmileView;
import kotlin.jvm.internal.Intrinsics;

public final class SmileTouchListener implements View.OnTouchListener {
    public final SmileView smileView;

    public SmileTouchListener(SmileView smileView) {
        this.smileView = smileView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SmileView smileView = this.smileView;
        Intrinsics.checkNotNullParameter(smileView, "this$0");
        return smileView.gestureDetector.onTouchEvent(motionEvent);
    }
}
