/*
 * Reacts to layout passes of an ImageTransformView by comparing the measured size of its smileView
 * container with the size last stored in the overlay view model. A changed size is stored first.
 * Then a coroutine on the model's scope loads a larger preview bitmap, or, when the current bitmap
 * is already wide enough, the model's view sizes are recomputed.
 */
package app.editor.support;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.update.BitmapUtilKt;
import co.gallara.smileplus.ui.transform.ImageTransformView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImageTransformLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageTransformView imageView;

    public ImageTransformLayoutListener(ImageTransformView imageTransformView) {
        this.imageView = imageTransformView;
    }

    @Override
    public final void onGlobalLayout() {
        ImageTransformView imageView = this.imageView;
        Intrinsics.checkNotNullParameter(imageView, "this$0");
        FrameLayout smileView = imageView.getBinding().smileView;
        SmileOverlayViewModel viewModel = imageView.getViewModel();
        Size size = new Size(smileView.getMeasuredWidth(), smileView.getMeasuredHeight());
        // Global layout fires on every layout pass, so an unchanged size returns early and no
        // reload or recompute runs.
        if (Intrinsics.areEqual(viewModel.smileSize, size)) {
            return;
        }
        viewModel.smileSize = size;
        Bitmap bitmap = viewModel.smileBitmap.getValue();
        Integer bitmapWidth = bitmap == null ? null : Integer.valueOf(BitmapUtilKt.getBitmapSize(bitmap).getWidth());
        // No bitmap yet counts as width 0, so any positive width loads one. For example, a width
        // of 1080 against a 720-wide bitmap loads a new one, while 720 against 720 only
        // recomputes.
        int width = 0;
        if (bitmapWidth != null) {
            width = bitmapWidth.intValue();
        }
        // A larger container needs a larger preview bitmap.
        if (size.getWidth() > width) {
            BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSmilePreviewBitmapCoroutine(viewModel, size));
        } else {
            viewModel.computeViewSizes();
        }
    }
}
