/*
 * Gesture callbacks for a SmileView that pass each scroll step on to the view's optional scroll
 * listener.
 */
package app.editor.support;

import android.view.GestureDetector;
import android.view.MotionEvent;

import co.gallara.smileplus.ui.transform.SmileView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmileScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SmileView smileView;

    public SmileScrollGestureListener(SmileView smileView) {
        this.smileView = smileView;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        // For ACTION_DOWN the detector returns this result, so a touch listener that returns the
        // detector's answer, as SmileTouchListener does, consumes the down event and keeps
        // receiving the move events that produce onScroll.
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Function2<Float, Float, Unit> onScrollListener = this.smileView.getOnScrollListener();
        // distanceX and distanceY are the change since the previous callback (earlier position
        // minus current), not the span from e1 to e2; with no listener set the scroll is still
        // consumed.
        if (onScrollListener != null) {
            onScrollListener.invoke(distanceX, distanceY);
        }
        return true;
    }
}
