/*
 * Inflates the smile editor screen and gathers its views. The top-level views become fields, and
 * related controls sit in nested holder classes that each look up their own ids. Every lookup,
 * nested ones included, searches from the same DrawerLayout root, so each holder needs only that
 * root. All lookups run once in the constructor, and the fields are fixed from then on. An id
 * missing from the layout leaves its field null. inflate builds a fresh screen, while the public
 * constructor can wrap a drawer that is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;

import binding.TemplateSelectorBinding;
import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.transform.ImageTransformView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** Binding of view_smile_editor, with its control sets as parts. */
public final class SmileEditorBinding {
    /**
     * root and drawerLayout hold the very same DrawerLayout instance, both set from the one
     * constructor argument.
     */
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    /**
     * rootView is a LinearLayout child found by its id, not the root field.
     */
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final Button menuButton;
    public final ConstraintLayout contentLayout;
    public final ImageTransformView imageTransformView;
    public final RadioGroup modeRadioGroup;
    public final TextView simulationTitle;
    public final Button measureButton;
    public final FrameLayout closeButtonContainer;
    public final Button templateButton;
    public final MaterialButton simulateButton;
    public final Button saveButton;
    /**
     * These are ConstraintLayout groups: setting a group's visibility applies to every view whose
     * id it lists, so one call shows or hides a whole tool set.
     */
    public final Group globalTools;
    public final Group globalMeasureTools;
    public final Group individualTools;
    public final Group simulationTools;
    /**
     * The holders take the same root and only read ids from it, so none depends on another, and
     * building them after the plain fields has no ordering effect.
     */
    public final GlobalControls globalControls;
    public final SingleControls singleControls;
    public final SimulationControls simulationControls;
    public final ParametersOnboarding parametersOnboarding;
    public final ViewModesOnboarding viewModesOnboarding;
    public final SimulationOnboarding simulationOnboarding;
    public final TemplateSelectorBinding templateSelector;

    public SmileEditorBinding(DrawerLayout root) {
        this.root = root;
        this.drawerLayout = root;
        this.rootView = root.findViewById(R.id.rootView);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.menuButton = root.findViewById(R.id.menuButton);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.imageTransformView = root.findViewById(R.id.imageTransformView);
        this.modeRadioGroup = root.findViewById(R.id.modeRadioGroup);
        this.simulationTitle = root.findViewById(R.id.simulationTitle);
        this.measureButton = root.findViewById(R.id.measureButton);
        this.closeButtonContainer = root.findViewById(R.id.closeButtonContainer);
        this.templateButton = root.findViewById(R.id.templateButton);
        this.simulateButton = root.findViewById(R.id.simulateButton);
        this.saveButton = root.findViewById(R.id.saveButton);
        this.globalTools = root.findViewById(R.id.globalTools);
        this.globalMeasureTools = root.findViewById(R.id.globalMeasureTools);
        this.individualTools = root.findViewById(R.id.individualTools);
        this.simulationTools = root.findViewById(R.id.simulationTools);
        this.globalControls = new GlobalControls(root);
        this.singleControls = new SingleControls(root);
        this.simulationControls = new SimulationControls(root);
        this.parametersOnboarding = new ParametersOnboarding(root);
        this.viewModesOnboarding = new ViewModesOnboarding(root);
        this.simulationOnboarding = new SimulationOnboarding(root);
        this.templateSelector = new TemplateSelectorBinding(root);
    }

    /**
     * The null parent with attachToRoot false returns the inflated root unattached, and the caller
     * must attach it, e.g. through setContentView(binding.root). The cast throws
     * ClassCastException if the layout's root element is not a DrawerLayout.
     */
    public static SmileEditorBinding inflate(LayoutInflater inflater) {
        return new SmileEditorBinding((DrawerLayout) inflater.inflate(R.layout.view_smile_editor, null, false));
    }

    /** The whole-smile sliders and the measuring views. */
    public static final class GlobalControls {
        /**
         * The field names drop the global prefix of their ids: widthSeekBar reads
         * globalWidthSeekBar. It is therefore a different view from SingleControls.widthSeekBar,
         * which reads singleWidthSeekBar.
         */
        public final SeekBar widthSeekBar;
        public final SeekBar lengthSeekBar;
        public final SeekBar smileArcSeekBar;
        public final SeekBar cervicalArcSeekBar;
        public final SeekBar proportionsSeekBar;
        /**
         * The four measure-mode views share the measureMode id prefix. Only the distance input is
         * editable; the label, instructions and unit are plain TextViews.
         */
        public final TextView measureModeInstructions;
        public final TextView measureModeDistanceLabel;
        public final EditText measureModeDistanceInput;
        public final TextView measureModeDistanceUnit;

        /**
         * Package-private, so only code in the databinding package, such as the SmileEditorBinding
         * constructor, can build one.
         */
        GlobalControls(View root) {
            this.widthSeekBar = root.findViewById(R.id.globalWidthSeekBar);
            this.lengthSeekBar = root.findViewById(R.id.globalLengthSeekBar);
            this.smileArcSeekBar = root.findViewById(R.id.smileArcSeekBar);
            this.cervicalArcSeekBar = root.findViewById(R.id.cervicalArcSeekBar);
            this.proportionsSeekBar = root.findViewById(R.id.proportionsSeekBar);
            this.measureModeInstructions = root.findViewById(R.id.measureModeInstructions);
            this.measureModeDistanceLabel = root.findViewById(R.id.measureModeDistanceLabel);
            this.measureModeDistanceInput = root.findViewById(R.id.measureModeDistanceInput);
            this.measureModeDistanceUnit = root.findViewById(R.id.measureModeDistanceUnit);
        }
    }

    /** The sliders for the picked teeth. */
    public static final class SingleControls {
        public final SeekBar widthSeekBar;
        public final SeekBar lengthSeekBar;
        /**
         * singleModeInstructions keeps the single prefix of its id, while the two seek bars drop
         * it.
         */
        public final MaterialTextView singleModeInstructions;

        SingleControls(View root) {
            this.widthSeekBar = root.findViewById(R.id.singleWidthSeekBar);
            this.lengthSeekBar = root.findViewById(R.id.singleLengthSeekBar);
            this.singleModeInstructions = root.findViewById(R.id.singleModeInstructions);
        }
    }

    /** The tint and compare sliders of the simulation. */
    public static final class SimulationControls {
        public final SeekBar toothTintSeekBar;
        /**
         * seekBar is bound to compareSeekBar; search by that id when tracing it.
         */
        public final SeekBar seekBar;

        SimulationControls(View root) {
            this.toothTintSeekBar = root.findViewById(R.id.toothTintSeekBar);
            this.seekBar = root.findViewById(R.id.compareSeekBar);
        }
    }

    /**
     * Each onboarding holder pairs a Group with that overlay's button. The three holders have the
     * same shape and differ only in the ids they read.
     */
    public static final class ParametersOnboarding {
        public final Group parametersOnboardingGroup;
        public final Button parametersOnboardingButton;

        ParametersOnboarding(View root) {
            this.parametersOnboardingGroup = root.findViewById(R.id.parametersOnboardingGroup);
            this.parametersOnboardingButton = root.findViewById(R.id.parametersOnboardingButton);
        }
    }

    public static final class ViewModesOnboarding {
        public final Group modesOnboardingGroup;
        public final Button modesOnboardingButton;

        ViewModesOnboarding(View root) {
            this.modesOnboardingGroup = root.findViewById(R.id.modesOnboardingGroup);
            this.modesOnboardingButton = root.findViewById(R.id.modesOnboardingButton);
        }
    }

    public static final class SimulationOnboarding {
        public final Group simulationOnboardingGroup;
        public final Button simulationOnboardingButton;

        SimulationOnboarding(View root) {
            this.simulationOnboardingGroup = root.findViewById(R.id.simulationOnboardingGroup);
            this.simulationOnboardingButton = root.findViewById(R.id.simulationOnboardingButton);
        }
    }
}
