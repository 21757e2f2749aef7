/*
 * LiveData observer whose constructor mode selects the handling: mode 0 shows a bitmap and sets
 * its image matrix from a smile matrix and a zoom matrix, and any other mode moves the midpoint
 * marker and the midpoint Y line to an emitted point. ImageLayoutListener creates it with mode 1,
 * which reaches the second branch.
 */
package app.editor.support;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import co.gallara.smileplus.ui.transform.ImageTransformView;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class TransformViewObserver implements Observer {
    public final int mode;
    public final ImageTransformView view;

    public TransformViewObserver(ImageTransformView imageTransformView, int mode) {
        this.mode = mode;
        this.view = imageTransformView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                ImageTransformView imageTransformView = view;
                Triple triple = (Triple) obj;
                Intrinsics.checkNotNullParameter(imageTransformView, "this$0");
                Bitmap bitmap = (Bitmap) triple.getFirst();
                Matrix smileMatrix = (Matrix) triple.getSecond();
                Matrix zoomMatrix = (Matrix) triple.getThird();
                imageTransformView.getBinding().smileImage.setImageBitmap(bitmap);
                // The bitmap is always set, but setImageMatrix is called only when both matrices
                // are present.
                if (smileMatrix != null && zoomMatrix != null) {
                    ImageView imageView = imageTransformView.getBinding().smileImage;
                    Matrix imageMatrix = new Matrix();
                    // postConcat order applies smileMatrix first and then zoomMatrix. Swapping the two
                    // calls changes the result whenever the matrices don't commute.
                    imageMatrix.postConcat(smileMatrix);
                    imageMatrix.postConcat(zoomMatrix);
                    imageView.setImageMatrix(imageMatrix);
                }
                break;
            default:
                ImageTransformView imageTransformView2 = view;
                PointF pointF = (PointF) obj;
                Intrinsics.checkNotNullParameter(imageTransformView2, "this$0");
                // Each translation subtracts half the view's size so the view's centre lands on
                // the point; example: a 20 by 20 marker and point (300, 200) give translation
                // (290, 190). These sizes read 0 before layout.
                imageTransformView2.getBinding().smileMidpoint.setTranslationY(pointF.y - (imageTransformView2.getBinding().smileMidpoint.getHeight() / 2.0f));
                imageTransformView2.getBinding().smileMidpoint.setTranslationX(pointF.x - (imageTransformView2.getBinding().smileMidpoint.getWidth() / 2.0f));
                imageTransformView2.getBinding().smileMidpointYLine.setTranslationY(pointF.y - (imageTransformView2.getBinding().smileMidpointYLine.getHeight() / 2.0f));
                break;
        }
    }
}
