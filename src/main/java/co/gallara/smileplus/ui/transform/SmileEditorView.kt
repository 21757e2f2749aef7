/*
 * Activity that edits a cached case's smile overlay. onCreate reads the case by id, puts it and
 * its template into the view model, initialises the transform view with it, and then wires
 * observers and controls. The observers follow both the view model and the overlay's own view
 * model for the activity's lifetime, while buttons, template images and sliders write back into
 * them. Slider moves change the overlay's transformation or scales, then recompute and redraw it.
 * onCreate must run before anything else touches the activity, because binding and the launcher
 * are lateinit and the control getters read binding.
 */
package co.gallara.smileplus.ui.transform

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.ImageViewCompat
import app.camera.CallbackDispatcher
import app.camera.ViewCallback
import app.casedata.TransformationParams
import app.editor.support.EditorActionClickListener
import app.editor.support.EditorClickListener
import app.editor.support.EditorToolbarClickListener
import app.editor.support.MeasureState
import app.editor.support.OnboardingViewModel
import app.editor.support.PreviewState
import app.editor.support.SmileEditorEventObserver
import app.editor.support.SmileEditorStateObserver
import app.editor.support.SmileEditorTransformHandler
import app.editor.support.SmileOverlayViewModel
import base.BaseActivity
import co.gallara.smileplus.R
import com.google.android.material.color.MaterialColors
import databinding.SmileEditorBinding
import livedata.zip3

/**
 * The smile editor for the case that CaseCache holds under the "extra_case_cache_id" extra: the
 * photos with the teeth overlay, the sliders, modes, templates, measuring, simulation and the
 * onboarding hints. With "extra_skip_save" the save button sends the case instead of saving it.
 */
class SmileEditorView : BaseActivity() {
    /**
     * Static helpers that set an image's tint. tintPrimary takes the theme's colorPrimary from the
     * given activity and falls back to black when the attribute can't be resolved.
     */
    companion object {
        @JvmStatic
        fun tintBlack(view: ImageView, editor: SmileEditorView) =
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(Color.BLACK))

        @JvmStatic
        fun tintPrimary(view: ImageView, editor: SmileEditorView) = ImageViewCompat.setImageTintList(
            view, ColorStateList.valueOf(MaterialColors.getColor(editor, androidx.appcompat.R.attr.colorPrimary, Color.BLACK))
        )
    }

    /**
     * Set in onCreate. Reading it, or any getter below, earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SmileEditorBinding
    /**
     * Registered in onCreate because activity result launchers must be registered before the
     * activity is started.
     */
    lateinit var sendCaseViewLauncher: ActivityResultLauncher<Intent>
    val viewModel: OnboardingViewModel by lazy { viewModelProvider[OnboardingViewModel::class.java] }
    val globalControls get() = binding.globalControls
    val singleControls get() = binding.singleControls
    val simulationControls get() = binding.simulationControls
    val parametersOnboarding get() = binding.parametersOnboarding
    val viewModesOnboarding get() = binding.viewModesOnboarding
    val simulationOnboarding get() = binding.simulationOnboarding
    val templateSelector get() = binding.templateSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SmileEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the id extra the activity throws and never finishes starting. A missing skip
        // flag counts as false.
        val cacheId = intent.getStringExtra("extra_case_cache_id") ?: throw IllegalArgumentException("Must provide caseCache id")
        val skipSave = intent.getBooleanExtra("extra_skip_save", false)
        sendCaseViewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SmileEditorEventObserver(this, 0))

        // The case and its template are in the view model before anything observes them.
        val case = viewModel.caseCache.getCase(cacheId)
        viewModel.loadedCase.value = case
        viewModel.templateIndex.value = case.teethTemplateIndex
        // The overlay view model is read after initialize. Every slider and the measure input
        // below act on that one object.
        binding.imageTransformView.initialize(case, false, false, SmileEditorTransformHandler(this))
        val overlay = binding.imageTransformView.viewModel

        // Each observer is tied to this activity's lifecycle, so it receives updates only while
        // the activity is active and is removed when it is destroyed.
        viewModel.saveCaseEvents.observe(this, SmileEditorEventObserver(this, 0))
        viewModel.currentStep.observe(this, SmileEditorEventObserver(this, 2))
        viewModel.templateIndex.observe(this, SmileEditorEventObserver(this, 1))
        viewModel.sendCaseEvents.observe(this, SmileEditorStateObserver(this, 0))
        zip3(viewModel.viewMode, overlay.selection, overlay.measureState).observe(this, SmileEditorStateObserver(this, 1))
        viewModel.templateSelection.observe(this, ViewCallback(this, 6))
        overlay.compare.observe(this, CallbackDispatcher(this, 11))

        binding.menuButton.setOnClickListener(EditorToolbarClickListener(this, 1))
        binding.measureButton.setOnClickListener(EditorActionClickListener(this, 0))
        binding.templateButton.setOnClickListener(EditorActionClickListener(this, 1))
        templateSelector.template0Image.setOnClickListener(EditorActionClickListener(this, 2))
        templateSelector.template1Image.setOnClickListener { viewModel.selectTemplate(1) }
        templateSelector.template2Image.setOnClickListener(EditorClickListener(this, 0))
        templateSelector.template3Image.setOnClickListener(EditorToolbarClickListener(this, 0))
        templateSelector.templateCloseButton.setOnClickListener(EditorToolbarClickListener(this, 2))
        // All three onboarding buttons share the same listener type and argument, so they act the
        // same whichever hint is showing.
        parametersOnboarding.parametersOnboardingButton.setOnClickListener(EditorClickListener(this, 1))
        viewModesOnboarding.modesOnboardingButton.setOnClickListener(EditorClickListener(this, 1))
        simulationOnboarding.simulationOnboardingButton.setOnClickListener(EditorClickListener(this, 1))
        // skipSave is read once in onCreate and captured by this listener.
        binding.saveButton.setOnClickListener { viewModel.saveCase(skipSave) }
        // Simulating keeps the editing state, to go back to it.
        binding.simulateButton.setOnClickListener {
            // A Preview is only ever built around the current mode, and the first branch unwraps
            // it. Pressing twice therefore returns to the mode the user was editing in.
            val mode = viewModel.viewMode.value
            viewModel.viewMode.value = if (mode is PreviewState.Preview) mode.previous else PreviewState.Preview(mode)
        }
        // Only the single-mode button selects PendingState. Any other checked id gives EmptyState,
        // including the -1 passed when the selection is cleared.
        binding.modeRadioGroup.setOnCheckedChangeListener { _, id ->
            viewModel.viewMode.value = if (id == R.id.singleModeButton) PreviewState.PendingState.INSTANCE else PreviewState.EmptyState.INSTANCE
        }

        // A factor f shows as f * 100 - 70 (0.7 to 1.3); tint and compare as a percentage.
        onSlide(globalControls.widthSeekBar) { overlay.setWidthScale(it + 0.7f) }
        // Progress 30 gives 0.30 and a scale of 1.0, progress 0 gives 0.7, and progress 60 gives
        // 1.3. The single-tooth bars call the same scale setters as the global ones.
        onSlide(globalControls.lengthSeekBar) { overlay.setHeightScale(it + 0.7f) }
        onSlide(singleControls.widthSeekBar) { overlay.setWidthScale(it + 0.7f) }
        onSlide(singleControls.lengthSeekBar) { overlay.setHeightScale(it + 0.7f) }
        onSlide(globalControls.smileArcSeekBar) {
            // The copy call builds a new TransformationParams from the current one with the
            // slider's factor, and transform installs it. The cervical arc and proportions bars
            // follow the same path with their own arguments.
            transform(overlay, TransformationParams.copy(overlay.transformation, 0L, 0f, 0f, it + 0.7f, 0f, 0f, 0f, 0f, 0f, false, 1015))
        }
        onSlide(globalControls.cervicalArcSeekBar) {
            transform(overlay, TransformationParams.copy(overlay.transformation, 0L, 0f, 0f, 0f, 0f, it + 0.7f, 0f, 0f, 0f, false, 991))
        }
        onSlide(globalControls.proportionsSeekBar) {
            transform(overlay, TransformationParams.copy(overlay.transformation, 0L, 0f, 0f, 0f, it + 0.7f, 0f, 0f, 0f, 0f, false, 1007))
        }
        onSlide(simulationControls.toothTintSeekBar) {
            // Tint gets no 0.7 offset: progress 45 gives 0.45.
            transform(overlay, TransformationParams.copy(overlay.transformation, 0L, 0f, 0f, 0f, 0f, 0f, 0f, 0f, it, false, 767))
        }
        onSlide(simulationControls.seekBar) {
            // Progress 50 stores 0.5 as the compare value before the sizes are recomputed.
            overlay.compare.value = it
            overlay.computeViewSizes()
        }
        // The measured tooth's real height; mask 11 keeps enabled, label and grid size and ends
        // the remeasuring, so the grid is worked out from it.
        globalControls.measureModeDistanceInput.setOnEditorActionListener { input, _, _ ->
            val height = input.text.toString().toFloatOrNull()
            val options = overlay.measureState.value
            if (height != null && options != null) {
                overlay.measureState.value = MeasureState.copy(options, false, null, height, null, false, 11)
                overlay.computeViewSizes()
                overlay.notifyChanged()
            }
            // Returning false does not consume the action, so the default handling for it still
            // runs.
            false
        }
    }

    /** Sets the whole smile's transformation and redraws, as the drag handlers do. */
    private fun transform(overlay: SmileOverlayViewModel, transformation: TransformationParams) {
        // The new transformation is in place before the sizes are recomputed, and both steps
        // happen before notifyChanged.
        overlay.transformation = transformation
        overlay.computeViewSizes()
        overlay.notifyChanged()
    }

    /** Only the user's moves count: the bars are also set from the view model's callback. */
    private fun onSlide(seekBar: SeekBar, change: (Float) -> Unit) = seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
            // Progress is divided by 100 as a float, so 45 becomes 0.45; each caller adds its own
            // offset.
            if (fromUser) change(progress / 100f)
        }

        override fun onStartTrackingTouch(bar: SeekBar) {}

        override fun onStopTrackingTouch(bar: SeekBar) {}
    })
}
