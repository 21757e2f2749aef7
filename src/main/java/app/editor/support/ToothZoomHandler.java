/*
 * Applies only the horizontal part of a scroll to the image transformation, moving translationX by
 * distanceX divided by 8, and does nothing while the view model is in Preview mode.
 */
package app.editor.support;

import co.gallara.smileplus.ui.transform.ImageTransformView;

import app.casedata.TransformationParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ToothZoomHandler extends Lambda<Unit> implements Function2<Float, Float, Unit> {
    public final ImageTransformView view;

    public ToothZoomHandler(ImageTransformView imageTransformView) {
        super(2);
        this.view = imageTransformView;
    }

    @Override
    public Unit invoke(Float scrollX, Float scrollY) {
        float distanceX = ((Number) scrollX).floatValue();
        ((Number) scrollY).floatValue();
        SmileOverlayViewModel smileOverlayViewModel = this.view.getViewModel();

        if (!(smileOverlayViewModel.mode instanceof PreviewState.Preview)) {
            TransformationParams transformationParams = smileOverlayViewModel.transformation;

            float divisor = 8;

            // Example: distanceX 24 lowers translationX by 3; the result is stored as a new params
            // object, and then sizes are recomputed and listeners notified.
            smileOverlayViewModel.transformation = TransformationParams.copy(transformationParams, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, transformationParams.translationX - (distanceX / divisor), 0.0f, 0.0f, false, 959);
            smileOverlayViewModel.computeViewSizes();
            smileOverlayViewModel.notifyChanged();

        }
        return Unit.INSTANCE;
    }

}
