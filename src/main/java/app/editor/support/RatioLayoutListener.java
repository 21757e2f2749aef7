/*
 * After a layout pass, subscribes the view to the view model's teethCenterX and teethTopY values
 * through two observers in mode 1, then removes itself from retractorView's tree observer. If it
 * was registered on that observer, this limits it to one run, so a later layout cannot add a
 * second pair of forever observers.
 */
package app.editor.support;

import android.view.ViewTreeObserver;

import androidx.lifecycle.LiveData;

import co.gallara.smileplus.ui.transform.ImageTransformView;

public final class RatioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageTransformView view;

    public RatioLayoutListener(ImageTransformView imageTransformView) {
        this.view = imageTransformView;
    }

    @Override
    public void onGlobalLayout() {
        LiveData teethCenterX = this.view.getViewModel().teethCenterX;
        ImageTransformView imageTransformView = this.view;
        teethCenterX.observeForever(new ImageTransformBitmapObserver(imageTransformView, 1));

        LiveData teethTopY = this.view.getViewModel().teethTopY;
        ImageTransformView imageTransformView2 = this.view;
        teethTopY.observeForever(new ImageTransformToothObserver(imageTransformView2, 1));

        this.view.getBinding().retractorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
