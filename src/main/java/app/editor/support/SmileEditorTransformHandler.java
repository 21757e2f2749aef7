/*
 * Takes a transformation, the single tooth transformations and a measure state, stores all three
 * on the editor's view model, and moves the editor's seek bars to match. The global controls show
 * width, height, smile arc, cervical arc and proportions, and the simulation control shows tooth
 * tint.
 */
package app.editor.support;


import app.casedata.TransformationParams;
import co.gallara.smileplus.ui.transform.SmileEditorView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class SmileEditorTransformHandler extends Lambda<Unit> implements Function3<TransformationParams, Map<Integer, TransformationParams>, MeasureState, Unit> {
    public final SmileEditorView editor;

    public SmileEditorTransformHandler(SmileEditorView smileEditorView) {
        super(3);
        this.editor = smileEditorView;
    }

    @Override
    public Unit invoke(TransformationParams transformationParams, Map<Integer, TransformationParams> map, MeasureState measureState) {
        // Both checks throw on null before any field is written, so a failed call leaves the view
        // model unchanged.
        Intrinsics.checkNotNullParameter(transformationParams, "transformation");
        Intrinsics.checkNotNullParameter(map, "singleToothTransformations");
        this.editor.getViewModel().transformation = transformationParams;
        this.editor.getViewModel().singleToothTransformations = map;
        this.editor.getViewModel().measureState = measureState;
        // Seek bars show each factor as value * 100 - 70.
        this.editor.getGlobalControls().widthSeekBar.setProgress((int) ((transformationParams.width * 100) - 70.0f));
        this.editor.getGlobalControls().lengthSeekBar.setProgress((int) ((transformationParams.height * 100) - 70.0f));
        this.editor.getGlobalControls().smileArcSeekBar.setProgress((int) ((transformationParams.smileArc * 100) - 70.0f));
        this.editor.getGlobalControls().cervicalArcSeekBar.setProgress((int) ((transformationParams.cervicalArc * 100) - 70.0f));
        this.editor.getGlobalControls().proportionsSeekBar.setProgress((int) ((transformationParams.proportions * 100) - 70.0f));
        // Tint has no offset, so 0.45 gives 45.
        this.editor.getSimulationControls().toothTintSeekBar.setProgress((int) (transformationParams.toothTint * 100));
        return Unit.INSTANCE;
    }
}
