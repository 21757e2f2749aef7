/*
 * Hosts the smile editor as a card: a smile image with overlays, plus a retractor image on which
 * teeth can be dragged and tapped. initialize must run first and only once. It builds a
 * SmileOverlayViewModel from the case, inflates the layout, subscribes observers with
 * observeForever (several of them zipped with the root's transformMatrix), and attaches zoom, drag
 * and tap handlers to the inner views. dispatchTouchEvent and setViewMode both read the lateinit
 * viewModel, so calling either before initialize throws. setViewMode switches between empty,
 * pending and preview layouts through the smile view's aspect ratio, guide visibility and tooth
 * draw mode.
 */
package co.gallara.smileplus.ui.transform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintSet
import app.casedata.Case
import app.casedata.TransformationParams
import co.gallara.smileplus.R
import com.google.android.material.card.MaterialCardView
import databinding.ViewSmileEditorBinding
import app.editor.support.ImageLayoutListener
import app.editor.support.ImageTransformLayoutListener
import app.editor.support.ImageTransformMouthObserver
import app.editor.support.ImageTransformToothObserver
import app.editor.support.MeasureState
import app.editor.support.PreviewState
import app.editor.support.RatioLayoutListener
import app.editor.support.SmileOverlayViewModel
import app.editor.support.ToothDragHandler
import app.editor.support.ToothDrawMode
import app.editor.support.ToothImageCache
import app.editor.support.ToothLineBitmaps
import app.editor.support.ToothTapHandler
import app.editor.support.ToothZoomHandler
import app.camera2.LayoutChangeListener
import app.cases.ui.SaveCaseClickListener
import app.editor.support.TransformUiObserver
import app.editor.support.TransformViewObserver
import livedata.zip
import livedata.zip3
import app.logging.Logger2

class ImageTransformView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    lateinit var viewModel: SmileOverlayViewModel
    lateinit var binding: ViewSmileEditorBinding

    fun initialize(
        case: Case,
        mirrored: Boolean = false,
        flipped: Boolean = false,
        onDisplayBitmap: ((TransformationParams, Map<Int, TransformationParams>, MeasureState) -> Unit)? = null,
    ) {
        // A second call returns early even when it passes a different case, so the first case and
        // its options stay in effect.
        if (::viewModel.isInitialized) {
            Logger2.warn("Init called twice, ignoring second call")
            return
        }

        val transformation = case.transformation
        // The case's map is copied into a new mutable map, so changes made through the view model
        // do not write into the case itself.
        val individualTransformations = case.individualTransformations.toMutableMap()

        viewModel = SmileOverlayViewModel(case, mirrored, flipped, transformation, individualTransformations, onDisplayBitmap)
        // The layout is inflated without attaching and then added by hand. binding.root is this
        // inflated child, not the card.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_smile_editor_images, this, false)
        addView(rootView)

        binding = ViewSmileEditorBinding.bind(rootView)
        // These draw modes are only starting values. setViewMode may switch the retractor tooth
        // view to Fill later.
        binding.retractorToothView.setDrawMode(ToothDrawMode.Stroke)
        binding.smileToothView.setDrawMode(ToothDrawMode.Blend)
        binding.smileToothView.setToothImageFactory(ToothImageCache(context))
        binding.retractorToothView.setToothLineFactory(ToothLineBitmaps(context))

        //////////////////////////////////////////////////////////////////////////////////////////
        //
        // Setup outer view group / smile view
        //
        //////////////////////////////////////////////////////////////////////////////////////////
        viewModel.run {
            // zip3 emits the three values together, so the smile image is redrawn whenever the
            // bitmap, its matrix or the root's transform changes.
            zip3(smileBitmap, smileMatrix, binding.root.transformMatrix).observeForever(TransformViewObserver(this@ImageTransformView, 0))
            binding.smileView.viewTreeObserver.addOnGlobalLayoutListener(ImageLayoutListener(this@ImageTransformView))
            zip(smileLines, binding.root.transformMatrix).observeForever(TransformUiObserver(this@ImageTransformView, 0))
            zip(mouthPath, binding.root.transformMatrix).observeForever(ImageTransformMouthObserver(this@ImageTransformView, 0))
        }
        //////////////////////////////////////////////////////////////////////////////////////////
        //
        // Setup smile scroll view
        //
        //////////////////////////////////////////////////////////////////////////////////////////
        binding.smileView.onScrollListener = ToothZoomHandler(this)
        //////////////////////////////////////////////////////////////////////////////////////////
        //
        // Show retractor bitmap
        //
        //////////////////////////////////////////////////////////////////////////////////////////
        viewModel.run {
            // Either value in the pair may be null, and each is applied only when present. Both
            // go to retractorImage.
            zip(retractorBitmap, retractorMatrix).observeForever { pair ->
                pair.first?.let { bitmap -> binding.retractorImage.setImageBitmap(bitmap) }
                pair.second?.let(binding.retractorImage::setImageMatrix)
            }
            binding.retractorView.viewTreeObserver.addOnGlobalLayoutListener(RatioLayoutListener(this@ImageTransformView))
        }
        //////////////////////////////////////////////////////////////////////////////////////////
        //
        // update the retractor view when their settings change
        //
        //////////////////////////////////////////////////////////////////////////////////////////
        viewModel.teethState.observeForever(ImageTransformToothObserver(this, 0))
        //////////////////////////////////////////////////////////////////////////////////////////
        //
        // add the listeners for modifying teeth (drag and select)
        //
        //////////////////////////////////////////////////////////////////////////////////////////
        binding.retractorView.onScrollListener = ToothDragHandler(this)
        // Drags and taps on the retractor view go to separate handlers built with this view.
        // Either handler is replaced if these properties are set again.
        binding.retractorView.onClickListener = ToothTapHandler(this)
        //////////////////////////////////////////////////////////////////////////////////////////
        //
        // when the refresh button is clicked, reset the transformation
        //
        //////////////////////////////////////////////////////////////////////////////////////////
        binding.refreshButton.setOnClickListener(SaveCaseClickListener(this, 2))

        viewModel.apply {
            aspectPercent.observeForever(TransformUiObserver(this@ImageTransformView, 1))
            measureState.observeForever(ImageTransformMouthObserver(this@ImageTransformView, 1))
        }

        // Only the true case changes visibility. A false readOnly or showBand leaves whatever the
        // layout file sets.
        if (viewModel.readOnly) binding.refreshButton.visibility = INVISIBLE
        if (viewModel.showBand) binding.smilePlusBand.visibility = VISIBLE

        binding.smileView.viewTreeObserver.addOnGlobalLayoutListener(ImageTransformLayoutListener(this))
        binding.retractorView.viewTreeObserver.addOnGlobalLayoutListener(LayoutChangeListener(this, 1))
    }

    /**
     * In read-only mode every event is consumed here and never reaches the children, so no zoom,
     * drag, tap or button press happens.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (viewModel.readOnly) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    /**
     * The mode is stored first, so computeViewSizes runs with the new mode in place before any
     * constraint changes. Leaving any mode other than Preview also resets compare to 0.
     */
    fun setViewMode(mode: PreviewState) {
        viewModel.mode = mode

        val emptyState = mode is PreviewState.EmptyState
        // Clears the selected indices in place when a selection exists. No new selection value is
        // posted.
        if (emptyState) viewModel.selection.value?.selectedIndices?.clear()
        if (mode !is PreviewState.Preview) viewModel.compare.value = 0f
        viewModel.computeViewSizes()

        if (emptyState) {
            // Cloning copies the container's current constraints, so applying the set changes only
            // the smile view's ratio.
            val set = ConstraintSet()
            set.clone(binding.imageTransformContainer)
            set.setDimensionRatio(R.id.smileView, "1:1")
            set.applyTo(binding.imageTransformContainer)

            viewModel.measureState.value?.let { options ->
                binding.retractorToothView.setDrawMode(if (options.enabled && (options.gridSize == null || options.remeasuring)) {
                    ToothDrawMode.Fill
                } else {
                    ToothDrawMode.Stroke
                })
            }

            with(binding) {
                // The empty state turns intercepting off, shows all three midpoint guides and
                // shows the retractor view.
                root.setInterceptEnabled(false)
                smileMidpointXLine.root.alpha = 1f
                smileMidpointYLine.alpha = 1f
                smileMidpoint.alpha = 1f
                retractorView.visibility = VISIBLE
            }
        } else {
            when (mode) {
                is PreviewState.PendingState -> {
                    // The pending state uses the same square layout as the empty state. It does
                    // not clear the selection, and it always uses Stroke regardless of
                    // measureState.
                    val set = ConstraintSet()
                    set.clone(binding.imageTransformContainer)
                    set.setDimensionRatio(R.id.smileView, "1:1")
                    set.applyTo(binding.imageTransformContainer)

                    binding.retractorToothView.setDrawMode(ToothDrawMode.Stroke)
                    binding.root.setInterceptEnabled(false)
                    binding.smileMidpointXLine.root.alpha = 1f
                    binding.smileMidpointYLine.alpha = 1f
                    binding.smileMidpoint.alpha = 1f
                    binding.retractorView.visibility = VISIBLE
                }

                is PreviewState.Preview -> {
                    val set = ConstraintSet()
                    set.clone(binding.imageTransformContainer)
                    // The preview switches to a 3:4 smile view, turns interception on, hides the
                    // guides and removes the retractor view from layout with GONE.
                    set.setDimensionRatio(R.id.smileView, "3:4")
                    set.applyTo(binding.imageTransformContainer)

                    binding.root.setInterceptEnabled(true)
                    binding.smileMidpointYLine.alpha = 0f
                    binding.smileMidpointXLine.root.alpha = 0f
                    binding.smileMidpoint.alpha = 0f
                    binding.retractorView.visibility = GONE
                    binding.retractorToothView.setDrawMode(ToothDrawMode.Stroke)
                }
                else -> { }
            }
        }
    }
}
