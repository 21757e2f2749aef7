/*
 * Applies the smile editor's screen state to SmileEditorView, and kind chooses the branch. Kind 0
 * takes an Event holding a case cache id and opens the send-case screen through the editor's
 * result launcher. Any other kind takes a Triple of PreviewState, SelectionState and MeasureState
 * and lays out the editor for one of three states: the pending state, which selects single mode;
 * the preview state, which shows the simulation tools; and the empty state, which selects global
 * mode. Each layout change is animated, moves the image view's bottom anchor and aspect ratio, and
 * toggles tool groups, and then the image view receives the preview state.
 */
package app.editor.support;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.update.Event;
import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.cases.SendCaseView;
import co.gallara.smileplus.ui.transform.SmileEditorView;
import com.google.android.material.textview.MaterialTextView;
import androidx.transition.TransitionManager;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the editor and a branch selector, and reads all other state from the editor and the
 * observed value.
 */
public final class SmileEditorStateObserver implements Observer {
    /**
     * 0 picks the send-case branch, and every other value picks the layout branch.
     */
    public final int kind;
    public final SmileEditorView editor;

    public SmileEditorStateObserver(SmileEditorView editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final void onChanged(Object obj) {
        SmileEditorView editor;
        switch (this.kind) {
            case 0:
                editor = this.editor;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                String caseCacheId = (String) event.getContentIfNotHandled();
                // With no id, nothing is launched.
                if (caseCacheId != null) {
                    // sendCaseViewLauncher is set later than construction. If it is still null
                    // when an id arrives, the Kotlin runtime throws
                    // UninitializedPropertyAccessException, so the launcher must be registered
                    // before this observer sees an event with an id.
                    ActivityResultLauncher<Intent> launcher = editor.sendCaseViewLauncher;
                    if (launcher != null) {
                        // The id goes under extra_case, extra_skip_rating is set to true, and no
                        // launch options are passed.
                        launcher.launch(new Intent(editor, SendCaseView.class).putExtra("extra_case", caseCacheId).putExtra("extra_skip_rating", true), null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sendCaseViewLauncher");
                        throw null;
                    }
                }
                return;
            default:
                editor = this.editor;
                Triple triple = (Triple) obj;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // The triple is read in the order preview, selection, measure. Other types in
                // these positions throw ClassCastException.
                PreviewState previewState = (PreviewState) triple.getFirst();
                SelectionState selectionState = (SelectionState) triple.getSecond();
                MeasureState measureState = (MeasureState) triple.getThird();
                // Any missing part skips everything, including the final setViewMode, so the views
                // keep their last layout until all three values are present.
                if (previewState == null || selectionState == null || measureState == null) {
                    return;
                }
                // PendingState is a single instance and is matched by equality, while Preview and
                // EmptyState are matched by type. A state of any other type changes no layout but
                // is still passed to setViewMode.
                if (Intrinsics.areEqual(previewState, PreviewState.PendingState.INSTANCE)) {
                    // beginDelayedTransition must come before the constraint and visibility
                    // changes. It records the current scene, and the changes made after it in this
                    // frame are then animated with ImageTransformTransition.
                    TransitionManager.beginDelayedTransition(editor.getBinding().rootView, new ImageTransformTransition());
                    ConstraintSet constraintSet = new ConstraintSet();
                    // Cloning the current constraints keeps all the others. Only the image view's
                    // bottom anchor, now the top of imageContainerBottom, and its ratio change.
                    constraintSet.clone(editor.getBinding().contentLayout);
                    constraintSet.connect(R.id.imageTransformView, ConstraintSet.BOTTOM, R.id.imageContainerBottom, ConstraintSet.TOP);
                    // A ratio of 4:5.75 makes the image 5.75 units high for every 4 wide, so 400
                    // px wide gives 575 px high. The preview branch uses 3:4 instead.
                    constraintSet.setDimensionRatio(R.id.imageTransformView, "4:5.75");
                    constraintSet.applyTo(editor.getBinding().contentLayout);
                    // With nothing selected, the instructions replace the single-tooth tools.
                    // INVISIBLE, not GONE, keeps both in the layout, so nearby controls don't
                    // shift when the two swap.
                    if (selectionState.selectedIndices.isEmpty()) {
                        MaterialTextView singleModeInstructions = editor.getSingleControls().singleModeInstructions;
                        Intrinsics.checkNotNullExpressionValue(singleModeInstructions, "singleControls.singleModeInstructions");
                        singleModeInstructions.setVisibility(View.VISIBLE);
                        Group individualTools = editor.getBinding().individualTools;
                        Intrinsics.checkNotNullExpressionValue(individualTools, "binding.individualTools");
                        individualTools.setVisibility(View.INVISIBLE);
                    } else {
                        MaterialTextView singleModeInstructions = editor.getSingleControls().singleModeInstructions;
                        Intrinsics.checkNotNullExpressionValue(singleModeInstructions, "singleControls.singleModeInstructions");
                        singleModeInstructions.setVisibility(View.INVISIBLE);
                        Group individualTools = editor.getBinding().individualTools;
                        Intrinsics.checkNotNullExpressionValue(individualTools, "binding.individualTools");
                        individualTools.setVisibility(View.VISIBLE);
                        // Seek bars show each factor as value * 100 - 70.
                        editor.getSingleControls().widthSeekBar.setProgress((int) ((selectionState.width * 100) - 70));
                        editor.getSingleControls().lengthSeekBar.setProgress((int) ((selectionState.height * 100) - 70));
                    }
                    // The pending and empty states label this button for simulating, and the
                    // preview state relabels it as back to edit.
                    editor.getBinding().simulateButton.setText(R.string.smile_editor_simulate_button);
                    View simulationTitle = editor.getBinding().simulationTitle;
                    Intrinsics.checkNotNullExpressionValue(simulationTitle, "binding.simulationTitle");
                    simulationTitle.setVisibility(View.INVISIBLE);
                    View modeRadioGroup = editor.getBinding().modeRadioGroup;
                    Intrinsics.checkNotNullExpressionValue(modeRadioGroup, "binding.modeRadioGroup");
                    modeRadioGroup.setVisibility(View.VISIBLE);
                    Group globalTools = editor.getBinding().globalTools;
                    Intrinsics.checkNotNullExpressionValue(globalTools, "binding.globalTools");
                    // In the pending state, the global tools, the measuring tools and the
                    // simulation tools are all hidden, which leaves only the single-tooth
                    // controls.
                    globalTools.setVisibility(View.INVISIBLE);
                    Group globalMeasureTools = editor.getBinding().globalMeasureTools;
                    Intrinsics.checkNotNullExpressionValue(globalMeasureTools, "binding.globalMeasureTools");
                    globalMeasureTools.setVisibility(View.INVISIBLE);
                    Group simulationTools = editor.getBinding().simulationTools;
                    Intrinsics.checkNotNullExpressionValue(simulationTools, "binding.simulationTools");
                    simulationTools.setVisibility(View.INVISIBLE);
                    // The pending state checks the single mode button, and the empty state checks
                    // the global one.
                    editor.getBinding().modeRadioGroup.check(R.id.singleModeButton);
                    View measureButton = editor.getBinding().measureButton;
                    Intrinsics.checkNotNullExpressionValue(measureButton, "binding.measureButton");
                    // The measure and close controls stay visible in the pending and empty states
                    // and are hidden only in the preview.
                    measureButton.setVisibility(View.VISIBLE);
                    View closeButtonContainer = editor.getBinding().closeButtonContainer;
                    Intrinsics.checkNotNullExpressionValue(closeButtonContainer, "binding.closeButtonContainer");
                    closeButtonContainer.setVisibility(View.VISIBLE);
                } else if (previewState instanceof PreviewState.Preview) {
                    TransitionManager.beginDelayedTransition(editor.getBinding().rootView, new ImageTransformTransition());
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(editor.getBinding().contentLayout);
                    constraintSet.connect(R.id.imageTransformView, ConstraintSet.BOTTOM, R.id.compareTitle, ConstraintSet.TOP);
                    // A ratio of 3:4 gives, for example, 300 px wide and 400 px high.
                    constraintSet.setDimensionRatio(R.id.imageTransformView, "3:4");
                    constraintSet.applyTo(editor.getBinding().contentLayout);
                    editor.getBinding().simulateButton.setText(R.string.smile_editor_back_to_edit_button);
                    View simulationTitle = editor.getBinding().simulationTitle;
                    Intrinsics.checkNotNullExpressionValue(simulationTitle, "binding.simulationTitle");
                    simulationTitle.setVisibility(View.VISIBLE);
                    View modeRadioGroup = editor.getBinding().modeRadioGroup;
                    Intrinsics.checkNotNullExpressionValue(modeRadioGroup, "binding.modeRadioGroup");
                    // Hiding the mode radios means no mode button can be tapped while previewing.
                    modeRadioGroup.setVisibility(View.INVISIBLE);
                    Group simulationTools = editor.getBinding().simulationTools;
                    Intrinsics.checkNotNullExpressionValue(simulationTools, "binding.simulationTools");
                    simulationTools.setVisibility(View.VISIBLE);
                    Group globalTools = editor.getBinding().globalTools;
                    Intrinsics.checkNotNullExpressionValue(globalTools, "binding.globalTools");
                    globalTools.setVisibility(View.INVISIBLE);
                    Group individualTools = editor.getBinding().individualTools;
                    Intrinsics.checkNotNullExpressionValue(individualTools, "binding.individualTools");
                    individualTools.setVisibility(View.INVISIBLE);
                    Group globalMeasureTools = editor.getBinding().globalMeasureTools;
                    Intrinsics.checkNotNullExpressionValue(globalMeasureTools, "binding.globalMeasureTools");
                    globalMeasureTools.setVisibility(View.INVISIBLE);
                    MaterialTextView singleModeInstructions = editor.getSingleControls().singleModeInstructions;
                    Intrinsics.checkNotNullExpressionValue(singleModeInstructions, "singleControls.singleModeInstructions");
                    singleModeInstructions.setVisibility(View.INVISIBLE);
                    View measureButton = editor.getBinding().measureButton;
                    Intrinsics.checkNotNullExpressionValue(measureButton, "binding.measureButton");
                    measureButton.setVisibility(View.INVISIBLE);
                    View closeButtonContainer = editor.getBinding().closeButtonContainer;
                    Intrinsics.checkNotNullExpressionValue(closeButtonContainer, "binding.closeButtonContainer");
                    closeButtonContainer.setVisibility(View.INVISIBLE);
                } else if (previewState instanceof PreviewState.EmptyState) {
                    TransitionManager.beginDelayedTransition(editor.getBinding().rootView, new ImageTransformTransition());
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(editor.getBinding().contentLayout);
                    // This uses the same anchor and ratio as the pending state, so moving between
                    // those two states changes only the tools.
                    constraintSet.connect(R.id.imageTransformView, ConstraintSet.BOTTOM, R.id.imageContainerBottom, ConstraintSet.TOP);
                    constraintSet.setDimensionRatio(R.id.imageTransformView, "4:5.75");
                    constraintSet.applyTo(editor.getBinding().contentLayout);
                    editor.getBinding().simulateButton.setText(R.string.smile_editor_simulate_button);
                    View simulationTitle = editor.getBinding().simulationTitle;
                    Intrinsics.checkNotNullExpressionValue(simulationTitle, "binding.simulationTitle");
                    simulationTitle.setVisibility(View.INVISIBLE);
                    View modeRadioGroup = editor.getBinding().modeRadioGroup;
                    Intrinsics.checkNotNullExpressionValue(modeRadioGroup, "binding.modeRadioGroup");
                    modeRadioGroup.setVisibility(View.VISIBLE);
                    Group simulationTools = editor.getBinding().simulationTools;
                    Intrinsics.checkNotNullExpressionValue(simulationTools, "binding.simulationTools");
                    // Single-tooth controls and their instructions are hidden here whatever the
                    // selection state holds.
                    simulationTools.setVisibility(View.INVISIBLE);
                    Group individualTools = editor.getBinding().individualTools;
                    Intrinsics.checkNotNullExpressionValue(individualTools, "binding.individualTools");
                    individualTools.setVisibility(View.INVISIBLE);
                    MaterialTextView singleModeInstructions = editor.getSingleControls().singleModeInstructions;
                    Intrinsics.checkNotNullExpressionValue(singleModeInstructions, "singleControls.singleModeInstructions");
                    singleModeInstructions.setVisibility(View.INVISIBLE);
                    View measureButton = editor.getBinding().measureButton;
                    Intrinsics.checkNotNullExpressionValue(measureButton, "binding.measureButton");
                    measureButton.setVisibility(View.VISIBLE);
                    editor.getBinding().modeRadioGroup.check(R.id.globalModeButton);
                    View closeButtonContainer = editor.getBinding().closeButtonContainer;
                    Intrinsics.checkNotNullExpressionValue(closeButtonContainer, "binding.closeButtonContainer");
                    closeButtonContainer.setVisibility(View.VISIBLE);
                    // Measuring tools replace the global tools while measuring is enabled and the
                    // grid is either unknown or being redone. For example, enabled with gridSize
                    // 12.5 and remeasuring false shows the global tools instead.
                    if (measureState.enabled && (measureState.gridSize == null || measureState.remeasuring)) {
                        Group globalMeasureTools = editor.getBinding().globalMeasureTools;
                        Intrinsics.checkNotNullExpressionValue(globalMeasureTools, "binding.globalMeasureTools");
                        globalMeasureTools.setVisibility(View.VISIBLE);
                        Group globalTools = editor.getBinding().globalTools;
                        Intrinsics.checkNotNullExpressionValue(globalTools, "binding.globalTools");
                        globalTools.setVisibility(View.INVISIBLE);
                        // Without a label, only the instructions show. Once a label is set but
                        // measureHeight is still null, the distance input, label and unit show
                        // instead.
                        if (measureState.label == null) {
                            View measureInstructions = editor.getGlobalControls().measureModeInstructions;
                            Intrinsics.checkNotNullExpressionValue(measureInstructions, "globalControls.measureModeInstructions");
                            measureInstructions.setVisibility(View.VISIBLE);
                            View distanceInput = editor.getGlobalControls().measureModeDistanceInput;
                            Intrinsics.checkNotNullExpressionValue(distanceInput, "globalControls.measureModeDistanceInput");
                            distanceInput.setVisibility(View.INVISIBLE);
                            View distanceLabel = editor.getGlobalControls().measureModeDistanceLabel;
                            Intrinsics.checkNotNullExpressionValue(distanceLabel, "globalControls.measureModeDistanceLabel");
                            distanceLabel.setVisibility(View.INVISIBLE);
                            View distanceUnit = editor.getGlobalControls().measureModeDistanceUnit;
                            Intrinsics.checkNotNullExpressionValue(distanceUnit, "globalControls.measureModeDistanceUnit");
                            distanceUnit.setVisibility(View.INVISIBLE);
                        } else if (measureState.measureHeight == null) {
                            View measureInstructions = editor.getGlobalControls().measureModeInstructions;
                            Intrinsics.checkNotNullExpressionValue(measureInstructions, "globalControls.measureModeInstructions");
                            measureInstructions.setVisibility(View.INVISIBLE);
                            View distanceInput = editor.getGlobalControls().measureModeDistanceInput;
                            Intrinsics.checkNotNullExpressionValue(distanceInput, "globalControls.measureModeDistanceInput");
                            distanceInput.setVisibility(View.VISIBLE);
                            View distanceLabel = editor.getGlobalControls().measureModeDistanceLabel;
                            Intrinsics.checkNotNullExpressionValue(distanceLabel, "globalControls.measureModeDistanceLabel");
                            distanceLabel.setVisibility(View.VISIBLE);
                            View distanceUnit = editor.getGlobalControls().measureModeDistanceUnit;
                            Intrinsics.checkNotNullExpressionValue(distanceUnit, "globalControls.measureModeDistanceUnit");
                            distanceUnit.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Measuring off, or a known grid that is not being redone, shows the
                        // global tools and hides the measuring ones.
                        Group globalMeasureTools = editor.getBinding().globalMeasureTools;
                        Intrinsics.checkNotNullExpressionValue(globalMeasureTools, "binding.globalMeasureTools");
                        globalMeasureTools.setVisibility(View.INVISIBLE);
                        Group globalTools = editor.getBinding().globalTools;
                        Intrinsics.checkNotNullExpressionValue(globalTools, "binding.globalTools");
                        globalTools.setVisibility(View.VISIBLE);
                    }
                }
                // This runs after the layout changes for every complete triple, so the image view
                // always gets the current state, even when no branch matched.
                editor.getBinding().imageTransformView.setViewMode(previewState);
                return;
        }
    }
}
