/*
 * Turns a scroll step into translation: the distances are divided by 8, then either the selected
 * teeth's own transformations or the whole image transformation are shifted, and the view model
 * recomputes sizes and notifies listeners. Its two arguments have the shape of the distanceX,
 * distanceY pair that SmileScrollGestureListener forwards.
 */
package app.editor.support;

import co.gallara.smileplus.ui.transform.ImageTransformView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.casedata.TransformationParams;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ToothDragHandler extends Lambda<Unit> implements Function2<Float, Float, Unit> {
    public final ImageTransformView view;

    public ToothDragHandler(ImageTransformView imageTransformView) {
        super(2);
        this.view = imageTransformView;
    }

    @Override
    public Unit invoke(Float scrollX, Float scrollY) {
        float distanceX = ((Number) scrollX).floatValue();
        float distanceY = ((Number) scrollY).floatValue();
        SmileOverlayViewModel viewModel = this.view.getViewModel();

        // Example: a 16 px vertical scroll gives dy = 2, so translationY 10 becomes 8; subtracting
        // keeps movement with the finger because scroll distances are earlier minus current
        // position.
        float dx = distanceX / 8;
        float dy = distanceY / 8;

        SelectionState selectionState = viewModel.selection.getValue();
        List selectedIndices = selectionState == null ? CollectionsKt.emptyList() : selectionState.selectedIndices;

        // Per-tooth movement needs the pending mode and a non-empty selection, and a null
        // selection counts as empty. Only the vertical offset is applied per tooth; the horizontal
        // distance is used only in the whole-image branch.
        if (Intrinsics.areEqual(viewModel.mode, PreviewState.PendingState.INSTANCE) && !selectedIndices.isEmpty()) {
            Map<Integer, TransformationParams> map = viewModel.singleToothTransformations;
            // Filtering into a separate map means the loop below iterates the copy while writing
            // into singleToothTransformations; selected indices with no entry there are not moved.
            LinkedHashMap selectedTransformations = new LinkedHashMap();
            for (Map.Entry entry : map.entrySet()) {
                if (selectedIndices.contains(entry.getKey())) {
                    selectedTransformations.put(entry.getKey(), entry.getValue());
                }
            }
            for (Map.Entry entry2 : (Set<Map.Entry>) selectedTransformations.entrySet()) {
                TransformationParams transformationParams = (TransformationParams) entry2.getValue();
                ((Map) viewModel.singleToothTransformations).put(entry2.getKey(), TransformationParams.copy(transformationParams, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, transformationParams.translationY - dy, 0.0f, false, 895));
            }
        } else {
            TransformationParams transformationParams2 = viewModel.transformation;
            dy = transformationParams2.translationY - dy;

            viewModel.transformation = TransformationParams.copy(transformationParams2, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, transformationParams2.translationX - dx, dy, 0.0f, false, 831);
        }
        viewModel.computeViewSizes();
        viewModel.notifyChanged();
        return Unit.INSTANCE;
    }
}
