/*
 * Lets a ScaleGestureDetector zoom a ZoomLinearLayout. Each scale event multiplies the layout's
 * running scale factor by the step, clamps the result and rebuilds the transform.
 */
package app.editor.support;

import android.view.ScaleGestureDetector;

import co.gallara.smileplus.ui.transform.ZoomLinearLayout;

/** Applies pinch scaling to the layout, clamping the scale factor to [0.8, 3]. */
public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomLinearLayout zoomLayout;

    public ZoomScaleListener(ZoomLinearLayout zoomLinearLayout) {
        this.zoomLayout = zoomLinearLayout;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        ZoomLinearLayout zoomLinearLayout = this.zoomLayout;
        // The detector's factor is relative to the last handled event, so multiplying builds up
        // the total zoom. For example, 2.5 times 1.4 gives 3.5, which is clamped to 3, and 0.9
        // times 0.8 gives 0.72, which is raised to 0.8.
        zoomLinearLayout.scaleFactor = zoomLinearLayout
                .scaleFactor * scaleGestureDetector.getScaleFactor();
        zoomLinearLayout = this.zoomLayout;
        float scale = zoomLinearLayout.scaleFactor;
        if (scale > 3.0f) {
            scale = 3.0f;
        }
        zoomLinearLayout.scaleFactor = Math.max(0.8f, scale);
        this.zoomLayout.updateTransformMatrix();
        // Returning true marks the event as handled, so the next factor is measured from this
        // point instead of from the start of the gesture.
        return true;
    }
}
