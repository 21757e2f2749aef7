/*
 * Handles a tap at view coordinates: finds the first tooth in the current TeethState whose
 * PathGeometry bounds contain the point, then may toggle that tooth's selection and may make it
 * the measurement target before asking the view model to recompute and redraw. With no TeethState
 * or no hit, nothing changes and no redraw is requested.
 */
package app.editor.support;

import co.gallara.smileplus.ui.transform.ImageTransformView;

import java.util.Iterator;
import java.util.List;

import app.casedata.TransformationParams;
import app.encoding.PathGeometry;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ToothTapHandler extends Lambda<Unit> implements Function2<Float, Float, Unit> {
    public final ImageTransformView view;

    public ToothTapHandler(ImageTransformView imageTransformView) {
        super(2);
        this.view = imageTransformView;
    }

    @Override
    public Unit invoke(Float tapX, Float tapY) {
        float x = ((Number) tapX).floatValue();
        float y = ((Number) tapY).floatValue();
        SmileOverlayViewModel viewModel = this.view.getViewModel();
        PreviewState previewState = viewModel.mode;
        ToothShape toothShape = null;
        TeethState teethState = viewModel.teethState.getValue();
        if (teethState != null) {
            // List order decides ties, so where bounds overlap, the earlier tooth wins.
            Iterator<ToothShape> it = teethState.toothList.iterator();
            // Pick the first tooth whose path bounds contain the tapped point
            while (true) {
                if (it.hasNext()) {
                    ToothShape next = it.next();
                    if (PathGeometry.bounds(next.path).contains(x, y)) {
                        toothShape = next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }

        ToothShape tappedTooth = toothShape;

        if (tappedTooth != null) {

            if (Intrinsics.areEqual(previewState, PreviewState.PendingState.INSTANCE)) {
                SelectionState selectionState = viewModel.selection.getValue();
                // The selection list is changed in place and no new value is set on the LiveData;
                // the redraw comes from notifyChanged below.
                List<Integer> selectedIndices = selectionState != null ? selectionState.selectedIndices : null;

                if (selectedIndices != null) {
                    // Boxing the index makes remove call remove(Object), which deletes that value
                    // rather than the element at that position. Example: with selection [3, 0],
                    // tapping tooth 0 leaves [3].
                    if (selectedIndices.contains(Integer.valueOf(tappedTooth.index))) {
                        selectedIndices.remove(Integer.valueOf(tappedTooth.index));
                    } else {
                        selectedIndices.add(Integer.valueOf(tappedTooth.index));
                        if (!viewModel.singleToothTransformations.containsKey(Integer.valueOf(tappedTooth.index))) {
                            // Selecting a tooth for the first time gives it a default
                            // transformation, so ToothDragHandler has an entry to shift; an
                            // existing entry is kept on reselection.
                            viewModel.singleToothTransformations.put(Integer.valueOf(tappedTooth.index), new TransformationParams(0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 1023));
                        }
                    }
                }
            }

            MeasureState measureState = viewModel.measureState.getValue();

            // The tapped tooth becomes the measurement target only while measuring is enabled and
            // either no label exists yet or a remeasure is running, and only in the empty state,
            // whose shapes are numbered by polygon position as the label is read. Mask 29 clears
            // only bit 2, the slot that carries the index.
            if (previewState instanceof PreviewState.EmptyState && measureState != null && measureState.enabled && (measureState.label == null || measureState.remeasuring)) {
                viewModel.measureState.setValue(MeasureState.copy(measureState, false, tappedTooth.index, null, null, false, 29));
            }
            // Runs for any hit tooth, whichever mode is active.
            viewModel.computeViewSizes();
            viewModel.notifyChanged();

        }

        return Unit.INSTANCE;
    }
}
