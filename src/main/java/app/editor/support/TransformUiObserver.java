/*
 * One LiveData observer class whose constructor mode picks how each value is shown: mode 0 redraws
 * the tooth overlay under a zoom matrix, mode 1 writes an aspect percentage into ratioText, and
 * any other mode moves the midpoint Y line. The value's type must match the mode, since each
 * branch casts it without checking.
 */
package app.editor.support;

import android.graphics.Matrix;
import android.graphics.Path;

import androidx.lifecycle.Observer;

import helpers.PermissionChecks;

import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.transform.ImageTransformView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TransformUiObserver implements Observer {
    public final int mode;
    public final ImageTransformView view;

    public TransformUiObserver(ImageTransformView imageTransformView, int mode) {
        this.mode = mode;
        this.view = imageTransformView;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                ImageTransformView imageTransformView = this.view;
                Pair teethAndZoom = (Pair) obj;
                Intrinsics.checkNotNullParameter(imageTransformView, "this$0");
                TeethState teethState = (TeethState) teethAndZoom.getFirst();
                Matrix zoomMatrix = (Matrix) teethAndZoom.getSecond();
                List<ToothShape> list = teethState.toothList;
                int initialCapacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10);
                ArrayList arrayList = new ArrayList(initialCapacity);
                for (ToothShape toothShape : list) {
                    // Copying each path before transforming leaves the Paths in the source
                    // TeethState unchanged, so applying the matrix on a later emission starts from
                    // the original outline.
                    Path path = new Path(toothShape.path);
                    path.transform(zoomMatrix);
                    // Mask 30 keeps index, selected, visible and locked from the source shape and
                    // replaces only the path.
                    arrayList.add(ToothShape.copy(toothShape, path, 0, false, false, false, 30));
                }
                // Mask 30 again keeps tint, brightness, compare and template, so only the list of
                // zoomed shapes differs from the input state.
                imageTransformView.getBinding().smileToothView.setTeeth(TeethState.copy(teethState, arrayList, 0.0f, 0.0f, 0.0f, 0, 30));
                break;
            case 1:
                ImageTransformView imageTransformView2 = this.view;
                Integer aspectPercent = (Integer) obj;
                Intrinsics.checkNotNullParameter(imageTransformView2, "this$0");
                // The percentage is inserted as its decimal string into the format resource.
                String ratioText = imageTransformView2.getContext().getString(R.string.smile_editor_text_ratio, String.valueOf(aspectPercent));
                Intrinsics.checkNotNullExpressionValue(ratioText, "context.getString(R.string.smile_editor_text_ratio, it.toString())");
                MaterialTextView materialTextView = imageTransformView2.getBinding().ratioText;
                Intrinsics.checkNotNullExpressionValue(materialTextView, "binding.ratioText");
                PermissionChecks.setTextIfChanged(materialTextView, ratioText);
                break;
            default:
                ImageTransformView imageTransformView3 = this.view;
                Integer mouthTopY = (Integer) obj;
                Intrinsics.checkNotNullParameter(imageTransformView3, "this$0");
                // Subtracting half the line's height centres it on mouthTopY; example: mouthTopY
                // 400 and a 10 px tall line give translationY 395. ImageLayoutListener uses mode 2
                // to reach this branch.
                imageTransformView3.getBinding().smileMidpointYLine.setTranslationY(mouthTopY.intValue() - (imageTransformView3.getBinding().smileMidpointYLine.getHeight() / 2.0f));
                break;
        }
    }
}
