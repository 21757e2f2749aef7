/*
 * Pushes LiveData values into an ImageTransformView, and kind picks the branch. Kind 0 takes a
 * Pair of Bitmap and Matrix and shows both on retractorImage. Any other kind takes an Integer and
 * slides verticalMarker sideways to that position.
 */
package app.editor.support;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.lifecycle.Observer;

import co.gallara.smileplus.ui.transform.ImageTransformView;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTransformBitmapObserver implements Observer {
    public final int kind;
    public final ImageTransformView imageView;

    public ImageTransformBitmapObserver(ImageTransformView imageView, int kind) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public final void onChanged(Object obj) {
        ImageTransformView view;
        switch (this.kind) {
            case 0:
                view = this.imageView;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(view, "this$0");
                // The casts expect a Bitmap first and a Matrix second in the Pair. Any other types
                // throw ClassCastException here, before any view is touched.
                Bitmap bitmap = (Bitmap) pair.getFirst();
                Matrix matrix = (Matrix) pair.getSecond();
                view.getBinding().retractorImage.setImageBitmap(bitmap);
                view.getBinding().retractorImage.setImageMatrix(matrix);
                return;
            default:
                view = this.imageView;
                // Example: position 200 and a marker 40 px wide give a translation of 180.
                Integer position = (Integer) obj;
                Intrinsics.checkNotNullParameter(view, "this$0");
                // Centres the marker on the given x position.
                view.getBinding().verticalMarker.root.setTranslationX(position.intValue() - view.getBinding().verticalMarker.root.getWidth() / 2.0f);
                return;
        }
    }
}
