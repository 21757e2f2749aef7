/*
 * Once a layout pass has run, subscribes the view to three view-model values (the midpoint,
 * mouthTopY and smileCenterX), then unhooks itself from smileView's tree observer. Waiting for
 * layout matters because two of these observers centre markers using measured widths and heights,
 * which read 0 before layout.
 */
package app.editor.support;

import android.view.ViewTreeObserver;

import androidx.lifecycle.LiveData;

import co.gallara.smileplus.ui.transform.ImageTransformView;

public final class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageTransformView view;

    public ImageLayoutListener(ImageTransformView imageTransformView) {
        this.view = imageTransformView;
    }

    @Override
    public void onGlobalLayout() {
        LiveData midPoint = this.view.getViewModel().midPoint;
        ImageTransformView imageTransformView = this.view;
        // Mode 1 has no case of its own in TransformViewObserver, so it reaches the default
        // branch, which centres the midpoint marker on each emitted point.
        midPoint.observeForever(new TransformViewObserver(imageTransformView, 1));

        LiveData mouthTopY = this.view.getViewModel().mouthTopY;
        ImageTransformView imageTransformView2 = this.view;
        mouthTopY.observeForever(new TransformUiObserver(imageTransformView2, 2));

        LiveData smileCenterX = this.view.getViewModel().smileCenterX;
        ImageTransformView imageTransformView3 = this.view;
        smileCenterX.observeForever(new ImageTransformMouthObserver(imageTransformView3, 2));

        this.view.getBinding().smileView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
