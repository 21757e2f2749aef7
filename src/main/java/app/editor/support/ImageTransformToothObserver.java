/*
 * Pushes LiveData values into an ImageTransformView by kind. Kind 0 hands a TeethState to
 * retractorToothView, and any other kind slides horizontalMarker vertically to a y position.
 */
package app.editor.support;


import androidx.lifecycle.Observer;

import co.gallara.smileplus.ui.transform.ImageTransformView;
import co.gallara.smileplus.ui.transform.ToothView;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTransformToothObserver implements Observer {
    public final int kind;
    public final ImageTransformView imageView;

    public ImageTransformToothObserver(ImageTransformView imageView, int kind) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public final void onChanged(Object obj) {
        ImageTransformView view;
        switch (this.kind) {
            case 0:
                view = this.imageView;
                TeethState teethState = (TeethState) obj;
                Intrinsics.checkNotNullParameter(view, "this$0");
                ToothView toothView = view.getBinding().retractorToothView;
                // This throws if the observed state is null, so setTeeth never receives null.
                Intrinsics.checkNotNullExpressionValue(teethState, "it");
                toothView.setTeeth(teethState);
                return;
            default:
                view = this.imageView;
                // Example: position 300 with a marker 20 px high gives a translation of 290.
                Integer position = (Integer) obj;
                Intrinsics.checkNotNullParameter(view, "this$0");
                // Centres the marker on the given y position.
                view.getBinding().horizontalMarker.root.setTranslationY(position.intValue() - view.getBinding().horizontalMarker.root.getHeight() / 2.0f);
                return;
        }
    }
}
