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
    public Unit invoke(Float obj, Float obj2) {
        float floatValue = ((Number) obj).floatValue();
        float floatValue2 = ((Number) obj2).floatValue();
        SmileOverlayViewModel viewModel = this.view.getViewModel();
        PreviewState previewState = viewModel.mode;
        ToothShape toothShape = null;
        TeethState teethState = viewModel.teethState.getValue();
        if (teethState != null) {
            Iterator<ToothShape> it = teethState.toothList.iterator();
            // Pick the first tooth whose path bounds contain the tapped point
            while (true) {
                if (it.hasNext()) {
                    ToothShape next = it.next();
                    // The test uses the rectangular bounds, not the path outline. Where boxes
                    // overlap, the tooth earlier in toothList wins.
                    if (PathGeometry.bounds(next.path).contains(floatValue, floatValue2)) {
                        toothShape = next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }

        ToothShape toothShape3 = toothShape;

        if (toothShape3 != null) {

            if (Intrinsics.areEqual(previewState, PreviewState.PendingState.INSTANCE)) {
                SelectionState selectionState = viewModel.selection.getValue();
                List<Integer> list = selectionState != null ? selectionState.selectedIndices : null;

                if (list != null) {
                    // The selection list is changed in place rather than replaced.
                    if (list.contains(Integer.valueOf(toothShape3.index))) {
                        // Removes by Integer value. Passing a plain int would call remove(int) and
                        // drop whatever sits at that position.
                        list.remove(Integer.valueOf(toothShape3.index));
                    } else {
                        list.add(Integer.valueOf(toothShape3.index));
                        // Default parameters are seeded only for a tooth with no entry, so edits
                        // made before a deselect survive reselection.
                        if (!viewModel.singleToothTransformations.containsKey(Integer.valueOf(toothShape3.index))) {
                            viewModel.singleToothTransformations.put(Integer.valueOf(toothShape3.index), new TransformationParams(0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 1023));
                        }
                    }
                }
            }

            MeasureState measureState = viewModel.toothOptions.getValue();

            // The tapped tooth becomes the measurement target only while measuring is enabled and
            // either no label exists yet or a remeasure is running, and only in the empty state,
            // whose shapes are numbered by polygon position as the label is read. Mask 29 clears
            // only bit 2, the slot that carries the index.
            if (previewState instanceof PreviewState.EmptyState && measureState != null && measureState.enabled && (measureState.label == null || measureState.remeasuring)) {
                viewModel.toothOptions.setValue(MeasureState.copy(measureState, false, toothShape3.index, null, null, false, 29));
            }
            viewModel.computeViewSizes();
            viewModel.notifyChanged();

        }

        return Unit.INSTANCE;
    }
}
