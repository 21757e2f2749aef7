/*
 * Routes each touch event to the gesture detectors of the owning view, which is chosen by kind at
 * construction. The owner is cast on every event, so its runtime type must match the kind.
 */
package app.editor.support;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import co.gallara.smileplus.ui.transform.RetractorView;
import co.gallara.smileplus.ui.transform.ZoomLinearLayout;

/** Forwards touches to the detectors of a RetractorView (kind 0) or a ZoomLinearLayout (other kinds). */
public final class MultiTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public MultiTouchListener(final ViewGroup owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View ignored, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                final RetractorView retractorView = (RetractorView) this.owner;
                return retractorView.gestureDetector.onTouchEvent(motionEvent);
            default:
                final ZoomLinearLayout zoomLinearLayout = (ZoomLinearLayout) this.owner;
                // When the layout is not intercepting, the touch is left unconsumed and neither
                // detector sees it.
                if (!zoomLinearLayout.interceptTouch) {
                    return false;
                }
                // The scale detector receives every accepted event, but its result is ignored.
                // Only the gesture detector's result decides whether the touch is consumed.
                zoomLinearLayout.scaleDetector.onTouchEvent(motionEvent);
                return true & zoomLinearLayout.gestureDetector.onTouchEvent(motionEvent);
        }
    }
}
