/*
 * Routes editor events into SmileEditorView, and kind chooses how onChanged reads its value. Kind
 * 0 opens the save-case screen for a cached case id. Kind 2 shows the onboarding hint group for
 * the current step. Any other kind passes a template index to the image overlay's view model and
 * recomputes its sizes. The same class also serves as an activity result callback.
 */
package app.editor.support;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import co.gallara.smileplus.ui.cases.SaveCaseView;
import co.gallara.smileplus.ui.transform.SmileEditorView;
import com.google.android.material.appbar.MaterialToolbar;
import app.update.Event;
import kotlin.jvm.internal.Intrinsics;

public final class SmileEditorEventObserver implements Observer, ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final SmileEditorView editor;

    public SmileEditorEventObserver(SmileEditorView smileEditorView, int kind) {
        this.kind = kind;
        this.editor = smileEditorView;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        SmileEditorView smileEditorView = this.editor;
        Intrinsics.checkNotNullParameter(smileEditorView, "this$0");
        // Only RESULT_OK is passed back as the editor's own result and closes it. Any other
        // result leaves the editor open.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            smileEditorView.setResult(Activity.RESULT_OK);
            smileEditorView.finish();
        }
    }

    @Override
    public void onChanged(Object obj) {
        SmileEditorView editor;
        switch (this.kind) {
            case 0:
                editor = this.editor;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Nothing starts when the event yields no id.
                String caseCacheId = (String) event.getContentIfNotHandled();
                if (caseCacheId == null) {
                    return;
                }
                // This is started with plain startActivity, so no result from the save screen
                // comes back to this class.
                editor.startActivity(new Intent(editor, SaveCaseView.class).putExtra("extra_case_cache_id", caseCacheId));
                return;
            case 2:
                editor = this.editor;
                OnboardingViewModel.OnboardingStep onboardingStep = (OnboardingViewModel.OnboardingStep) obj;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                Group parametersGroup = editor.getParametersOnboarding().parametersOnboardingGroup;
                Intrinsics.checkNotNullExpressionValue(parametersGroup, "parametersOnboarding.parametersOnboardingGroup");
                // All three hint groups are hidden and both elevations reset first. That way at
                // most one group shows afterwards, and a step change never leaves an old hint or a
                // raised control behind.
                parametersGroup.setVisibility(View.GONE);
                Group simulationGroup = editor.getSimulationOnboarding().simulationOnboardingGroup;
                Intrinsics.checkNotNullExpressionValue(simulationGroup, "simulationOnboarding.simulationOnboardingGroup");
                simulationGroup.setVisibility(View.GONE);
                Group modesGroup = editor.getViewModesOnboarding().modesOnboardingGroup;
                Intrinsics.checkNotNullExpressionValue(modesGroup, "viewModesOnboarding.modesOnboardingGroup");
                modesGroup.setVisibility(View.GONE);
                MaterialToolbar materialToolbar = editor.getBinding().toolbar;
                materialToolbar.setElevation(0.0f);
                editor.getBinding().simulateButton.setElevation(0.0f);
                // A null step maps to -1 and, like None at 0, returns with every group hidden and
                // both elevations at 0.
                int ordinal = onboardingStep == null ? -1 : onboardingStep.ordinal();
                Group shownGroup;
                // Parameters (1) and ViewModes (2) show their own group and raise the toolbar to
                // 1. Simulation (3) shows its group and raises the simulate button instead.
                if (ordinal == 1) {
                    shownGroup = editor.getParametersOnboarding().parametersOnboardingGroup;
                    Intrinsics.checkNotNullExpressionValue(shownGroup, "parametersOnboarding.parametersOnboardingGroup");
                } else if (ordinal == 2) {
                    shownGroup = editor.getViewModesOnboarding().modesOnboardingGroup;
                    Intrinsics.checkNotNullExpressionValue(shownGroup, "viewModesOnboarding.modesOnboardingGroup");
                } else if (ordinal != 3) {
                    return;
                } else {
                    Group simulationOnboardingGroup = editor.getSimulationOnboarding().simulationOnboardingGroup;
                    Intrinsics.checkNotNullExpressionValue(simulationOnboardingGroup, "simulationOnboarding.simulationOnboardingGroup");
                    simulationOnboardingGroup.setVisibility(View.VISIBLE);
                    editor.getBinding().simulateButton.setElevation(1.0f);
                    return;
                }
                shownGroup.setVisibility(View.VISIBLE);
                editor.getBinding().toolbar.setElevation(1.0f);
                return;
            default:
                editor = this.editor;
                Integer index = (Integer) obj;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Kind 1 also lands here, so every kind other than 0 and 2 expects an Integer.
                SmileOverlayViewModel viewModel = editor.getBinding().imageTransformView.getViewModel();
                // This throws if the observed index is null, before the view model is touched.
                Intrinsics.checkNotNullExpressionValue(index, "index");
                viewModel.templateIndex = index;
                viewModel.computeViewSizes();
                return;
        }
    }
}
