/*
 * Feeds three kinds of LiveData values into an ImageTransformView, and kind chooses which. Kind 0
 * draws a zoomed mouth cavity outline on smileToothView. Kind 1 configures the measuring grid on
 * retractorToothView from a MeasureState. Any other kind slides smileMidpointXLine to an x
 * position.
 */
package app.editor.support;

import android.graphics.Matrix;
import android.graphics.Path;

import androidx.lifecycle.Observer;

import co.gallara.smileplus.ui.transform.ImageTransformView;
import co.gallara.smileplus.ui.transform.ToothView;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTransformMouthObserver implements Observer {
    public final int kind;
    public final ImageTransformView imageView;

    public ImageTransformMouthObserver(ImageTransformView imageView, int kind) {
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
                Path path = (Path) pair.getFirst();
                Matrix zoomMatrix = (Matrix) pair.getSecond();
                ToothView toothView = view.getBinding().smileToothView;
                // The path is copied before transforming because Path.transform without a
                // destination changes the path in place. That would alter the observed value and
                // compound the zoom each time the same path is delivered again.
                Path transformedPath = new Path(path);
                transformedPath.transform(zoomMatrix);
                toothView.setMouthCavityPath(transformedPath);
                return;
            case 1:
                view = this.imageView;
                MeasureState measureState = (MeasureState) obj;
                Intrinsics.checkNotNullParameter(view, "this$0");
                Float gridSize = measureState.gridSize;
                // A null gridSize hides the grid. Otherwise the grid is drawn in stroke mode with
                // that size and shown only while measuring is enabled and not being redone. For
                // example, enabled with remeasuring true keeps the size but hides the grid.
                if (gridSize != null) {
                    view.getBinding().retractorToothView.setDrawMode(ToothDrawMode.Stroke);
                    ToothView toothView2 = view.getBinding().retractorToothView;
                    boolean showGrid = measureState.enabled && !measureState.remeasuring;
                    toothView2.setShowGrid(showGrid);
                    view.getBinding().retractorToothView.setGridSize(measureState.gridSize);
                    return;
                }
                view.getBinding().retractorToothView.setShowGrid(false);
                return;
            default:
                view = this.imageView;
                Integer position = (Integer) obj;
                Intrinsics.checkNotNullParameter(view, "this$0");
                // Centres the marker on the given x position.
                view.getBinding().smileMidpointXLine.root.setTranslationX(position.intValue() - view.getBinding().smileMidpointXLine.root.getWidth() / 2.0f);
                return;
        }
    }
}
