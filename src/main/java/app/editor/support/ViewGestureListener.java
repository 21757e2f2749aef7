/*
 * Turns gestures recognised by a GestureDetector into actions on the owning view, which is cast by
 * kind on each callback. For kind 0, scrolls and taps go to callbacks the RetractorView exposes.
 * For other kinds, scrolls pan the ZoomLinearLayout and taps use the default handling.
 */
package app.editor.support;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import co.gallara.smileplus.ui.transform.RetractorView;
import co.gallara.smileplus.ui.transform.ZoomLinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Gestures for a RetractorView (kind 0) or a ZoomLinearLayout (other kinds). */
public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object owner;

    public ViewGestureListener(final ViewGroup owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true on the down event claims the gesture, so MultiTouchListener reports the
        // touch as consumed and the rest of the gesture keeps arriving.
        return true;
    }

    @Override
    public boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float distanceX, final float distanceY) {
        switch (this.kind) {
            case 0:
                final Function2<Float, Float, Unit> listener = ((RetractorView) this.owner).getOnScrollListener();
                if (listener != null) {
                    // The raw distances are passed on unchanged. When no listener is set, the
                    // scroll is still reported as consumed.
                    listener.invoke(distanceX, distanceY);
                }
                return true;
            default:
                final ZoomLinearLayout zoomLinearLayout = (ZoomLinearLayout) this.owner;
                float scrollX = zoomLinearLayout.scrollX;
                // GestureDetector gives the distance as the old position minus the new one, so
                // subtracting it moves the content with the finger. For example, a 5 px drag to
                // the right gives distanceX -5 and raises scrollX from 10 to 15.
                zoomLinearLayout.scrollX = scrollX - distanceX;
                final ZoomLinearLayout zoomLinearLayout2 = (ZoomLinearLayout) this.owner;
                scrollX = zoomLinearLayout2.scrollY;
                // Both offsets are updated before the transform is rebuilt, so the transform is
                // recomputed only once per event.
                zoomLinearLayout2.scrollY = scrollX - distanceY;
                ((ZoomLinearLayout) this.owner).updateTransformMatrix();
                return true;
        }
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                final Function2<Float, Float, Unit> listener = ((RetractorView) this.owner).getOnClickListener();
                if (listener == null) {
                    return true;
                }
                // These coordinates are relative to the view that received the touch.
                listener.invoke(motionEvent.getX(), motionEvent.getY());
                return true;
            default:
                // The default implementation returns false, so taps are not consumed for other
                // kinds.
                return super.onSingleTapUp(motionEvent);
        }
    }
}
