package app.editor.support;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.casedata.Case;
import app.casedata.CaseCache;
import app.casedata.TransformationParams;
import app.network.ClientSet;
import app.preferences.OnboardingViewPreferences;
import app.update.Event;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the editor's shared LiveData and edit state. It also tracks onboarding progress, which is
 * kept as three seen flags in shared preferences.
 */
public final class OnboardingViewModel extends ViewModel {
    public MutableLiveData<Integer> selectedIndex;
    public final MutableLiveData<Event<String>> sendCaseEvents;
    public final MutableLiveData<Event<String>> saveCaseEvents;
    public final MutableLiveData<OnboardingStep> currentStep;
    public final MutableLiveData<PreviewState> viewMode;
    public final MutableLiveData<Event<Unit>> simulateEvents;
    public final MutableLiveData<Case> measureState;
    public MutableLiveData<Pair<Boolean, Integer>> toothSelection;
    public boolean ready;
    public MeasureState gridSettings;
    public TransformationParams transformation;
    public Map<Integer, TransformationParams> singleToothTransformations;
    public final OnboardingViewPreferences preferences;
    public final CaseCache caseCache;
    public final ClientSet apolloClient;

    public enum OnboardingStep {
        None,
        Parameters,
        ViewModes,
        Simulation
    }

    public OnboardingViewModel(OnboardingViewPreferences onboardingViewPreferences, CaseCache caseCache, ClientSet apolloClient) {
        Intrinsics.checkNotNullParameter(onboardingViewPreferences, "onboardingViewPreferences");
        Intrinsics.checkNotNullParameter(caseCache, "caseCache");
        Intrinsics.checkNotNullParameter(apolloClient, "apolloClient");
        this.preferences = onboardingViewPreferences;
        this.caseCache = caseCache;
        this.apolloClient = apolloClient;
        this.sendCaseEvents = new MutableLiveData<>();
        this.saveCaseEvents = new MutableLiveData<>();
        // The first step comes from the saved flags, so steps already seen are skipped from the
        // start.
        this.currentStep = new MutableLiveData<>(nextStep());
        this.viewMode = new MutableLiveData<>(PreviewState.EmptyState.INSTANCE);
        this.simulateEvents = new MutableLiveData<>();
        this.measureState = new MutableLiveData<>();
        Integer initialIndex = Integer.valueOf(0);
        this.selectedIndex = new MutableLiveData<>(initialIndex);
        // The initial selection carries false. selectIndex and emitCurrentSelection always send
        // true.
        this.toothSelection = new MutableLiveData<>(new Pair(Boolean.FALSE, initialIndex));
        this.gridSettings = new MeasureState(false, null, null, null, false, 31);
        this.transformation = new TransformationParams(0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 1023);
        this.singleToothTransformations = new LinkedHashMap<>();
    }

    /**
     * Marks the current step as seen, then moves to the next unseen one. A null or None step
     * writes no flag. apply() updates the in-memory preferences at once, so nextStep already reads
     * the new flag.
     */
    public final void advanceOnboarding() {
        OnboardingStep step = this.currentStep.getValue();
        if (step != null) {
            int ordinal = step.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            this.preferences.preferences.edit().putBoolean("seen_editing_simulation_view", true).apply();
                        }
                    } else {
                        this.preferences.preferences.edit().putBoolean("seen_editing_modes_view", true).apply();
                    }
                } else {
                    this.preferences.preferences.edit().putBoolean("seen_editing_parameters_view", true).apply();
                }
            }
        }
        this.currentStep.setValue(nextStep());
    }

    public final void emitCurrentSelection() {
        // With no stored index, the selection falls back to index 0.
        Integer index = this.selectedIndex.getValue();
        if (index == null) {
            index = 0;
        }
        this.toothSelection.setValue(new Pair<>(Boolean.TRUE, index));
    }

    /**
     * Steps run parameters, then view modes, then simulation, and the first unseen one wins. Once
     * all three are seen, the result is None.
     */
    public final OnboardingStep nextStep() {
        if (!this.preferences.preferences.getBoolean("seen_editing_parameters_view", false)) {
            return OnboardingStep.Parameters;
        }
        if (!this.preferences.preferences.getBoolean("seen_editing_modes_view", false)) {
            return OnboardingStep.ViewModes;
        }
        return !this.preferences.preferences.getBoolean("seen_editing_simulation_view", false) ? OnboardingStep.Simulation : OnboardingStep.None;
    }

    /**
     * Puts the loaded case, with the edits made here, into the cache under a new id and asks for
     * the next screen: saving it to a patient, or sending it when saving is skipped.
     */
    public final void saveCase(boolean skipSave) {
        // Mask 1279 keeps the case's ids, time, image paths, note and key image infos.
        Case edited = Case.copy(this.measureState.getValue(), 0L, 0L, null, 0L, null, null, null, null, this.transformation, new LinkedHashMap<>(this.singleToothTransformations), null, this.gridSettings.enabled, this.gridSettings.label, this.gridSettings.measureHeight, this.selectedIndex.getValue(), 1279);
        String id = this.caseCache.putCase(edited);
        (skipSave ? this.sendCaseEvents : this.saveCaseEvents).setValue(new Event<>(id));
    }

    /**
     * Updates the stored index and emits it as a selection in one call.
     */
    public final void selectIndex(int index) {
        this.selectedIndex.setValue(Integer.valueOf(index));
        this.toothSelection.setValue(new Pair<>(Boolean.TRUE, Integer.valueOf(index)));
    }
}
