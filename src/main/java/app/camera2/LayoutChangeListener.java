/*
 * Recomputes layout-dependent values on each global layout pass. For the camera screen it measures
 * how far the top and bottom guides cut into the viewfinder, limits their sum, and pushes the
 * results into the hint drawable. It then pads the face-detection overlay to match. For the image
 * transform screen it records the retractor container's measured size. When that size changes, it
 * either reloads the preview bitmap on the view model's coroutine scope or only recomputes the
 * view sizes.
 */
package app.camera2;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.editor.support.LoadPreviewBitmapCoroutine;
import app.editor.support.SmileOverlayViewModel;
import app.update.BitmapUtilKt;

import co.gallara.smileplus.ui.camera.CameraTakeView;
import co.gallara.smileplus.ui.transform.ImageTransformView;

import java.util.Objects;

/**
 * Runs on every global layout pass. kind 0 takes a CameraTakeView target, anything else an
 * ImageTransformView.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch(this.kind) {
            case 0: {
                CameraTakeView cameraView = (CameraTakeView)this.target;
                // Positive when the top guide's bottom edge lies below the viewfinder's top. The
                // bottom inset is the same measurement taken at the lower edge.
                int topInset = cameraView.binding.guidelineTop.getBottom() - cameraView.binding.viewFinder.getTop();
                int bottomInset = cameraView.binding.viewFinder.getBottom() - cameraView.binding.guidelineBottom.getTop();
                double total = (double)(topInset + bottomInset);
                // Keeps the covered area within 45% of the camera container height.
                if (total >= cameraView.binding.viewFinder.getHeight() * 0.45D) {
                    // Example: height 1000, top 100, bottom 400 gives a sum of 500, which is at
                    // least 450, so bottom becomes max(100, 450 - 100) = 350. When top exceeds
                    // 225, the max keeps bottom equal to top.
                    bottomInset = Math.max(topInset, (int)(cameraView.binding.viewFinder.getHeight() * 0.45D - topInset));
                }

                CircleClipDrawable drawable = cameraView.getHintDrawable();
                // Each inset is written to the drawable and followed by invalidateSelf, so it
                // redraws with the new value.
                drawable.topInset = topInset;
                drawable.invalidateSelf();
                drawable = cameraView.getHintDrawable();
                drawable.bottomInset = bottomInset;
                drawable.invalidateSelf();
                View overlay = cameraView.binding.faceDetectionOverlay;
                // Top padding is a ninth of the overlay height, e.g. 900 px gives 100. Bottom
                // padding equals the possibly reduced bottom inset.
                int topPadding = cameraView.binding.faceDetectionOverlay.getHeight() / 9;
                overlay.setPadding(overlay.getPaddingLeft(), topPadding, overlay.getPaddingRight(), bottomInset);
                return;
            }
            default: {
                ImageTransformView transformView = (ImageTransformView)this.target;
                FrameLayout container = transformView.getBinding().retractorView;
                SmileOverlayViewModel viewModel = transformView.getViewModel();
                Size size = new Size(container.getMeasuredWidth(), container.getMeasuredHeight());
                // Global layout fires on every pass, so comparing with the stored size skips all
                // work while the container size is unchanged. Objects.equals also accepts a stored
                // size that is still null.
                if (!Objects.equals(viewModel.retractorSize, size)) {
                    viewModel.retractorSize = size;
                    int width = size.getWidth();
                    Bitmap bitmap = viewModel.retractorBitmap.getValue();
                    int bitmapWidth;
                    if (bitmap == null) {
                        // With no bitmap loaded the width counts as 0, so any container wider than
                        // zero triggers a load.
                        bitmapWidth = 0;
                    } else {
                        bitmapWidth = BitmapUtilKt.getBitmapSize(bitmap).getWidth();
                    }

                    // Reloads the bitmap when the view became wider than the loaded image.
                    if (width > bitmapWidth) {
                        // Example: a container 1080 wide with a bitmap 720 wide launches
                        // LoadPreviewBitmapCoroutine with the new size. A container 600 wide keeps
                        // the bitmap and only recomputes the sizes.
                        kotlinx.coroutines.BuildersKt.launch(viewModel.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPreviewBitmapCoroutine(viewModel, size));
                    } else {
                        viewModel.computeViewSizes();
                    }
                }
            }
        }

    }
}
