/*
 * Shows the rating screen for one case, whose id must arrive in the intent extra "extra_case".
 * onCreate loads that case from the view model's cache, puts a copy of it into caseState (which
 * feeds the image preview), connects the view model's LiveData to observers, and sends star,
 * comment and checkbox input back into the view model. The activity finishes whenever the result
 * event fires, whether after a send or at once when the rating preference is off.
 */
package co.gallara.smileplus.ui.rating

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.inSpans
import androidx.core.widget.addTextChangedListener
import base.BaseActivity
import app.casedata.Case
import app.casedata.TransformationParams
import co.gallara.smileplus.R
import co.gallara.smileplus.ui.navigation.NavigationFragment
import databinding.ViewRatingBinding
import app.update.Event
import livedata.zip
import app.rating.ui.RatingButtonObserver
import app.rating.ui.RatingClickListener
import app.rating.ui.RatingObserver
import app.rating.ui.RatingStatusObserver
import app.rating.ui.RatingViewModel

class RatingView : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelProvider[RatingViewModel::class.java]
        // The binding field is assigned only after this also block returns. Code inside the block
        // that reads the field, such as onLoadingChange, works only because lifecycle-bound
        // observers are not called until the activity is started, which is after onCreate.
        binding = ViewRatingBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)

            fun showNavigation(isShown: Boolean) {
                val navigationView = supportFragmentManager.findFragmentByTag("navigationFragment") as NavigationFragment?
                navigationView?.showNavigation = isShown
            }

            binding.menuButton.setOnClickListener(RatingClickListener(this, 0))

            showNavigation(true)

            binding.helpImproveText.text = SpannableStringBuilder().apply {
                val text1 = getString(R.string.rating_help_improve_text1)
                val text2 = getString(R.string.rating_help_improve_text2)
                val text3 = getString(R.string.rating_help_improve_text3)

                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@RatingView, R.color.color_primary))

                append("$text1 ")

                inSpans(colorSpan) {
                    bold { append(text2) }
                }

                append(" $text3")
            }

            // A missing extra throws here, so the activity fails on launch instead of showing an
            // empty screen.
            val caseId = intent.getStringExtra("extra_case") ?: throw IllegalArgumentException("Must provide case")

            // currentCase keeps the cached instance. The preview gets a separate copy, built with
            // a default TransformationParams and an empty map.
            val case = viewModel.caseCache.getCase(caseId)
            viewModel.currentCase = case
            viewModel.caseState.setValue(Case.copy(case, 0, 0, null, 0, null, null, null, null,
                TransformationParams(), emptyMap(), null, false, null, null, 0, 0x7CFF))

            // A missing preference counts as enabled (default true).
            val ratingDisabled = !viewModel.casePreferences.preferences.getBoolean("show_rating_view", true)
            if (ratingDisabled) {
                // The result is set before its observer is registered further down. That observer
                // still receives the latest value once the activity is active, so the screen
                // closes without ever being used.
                viewModel.result.setValue(Event(Unit))
            }

            viewModel.description.observe(this, RatingObserver(this, 0))
            viewModel.rating.observe(this, RatingStatusObserver(this, 0))
            // The button observer gets both values together and runs again whenever either one
            // changes.
            zip(viewModel.submitEnabled, viewModel.isDone).observe(this, RatingButtonObserver(this))
            viewModel.isLoading.observe(this, ::onLoadingChange)
            // initialize ignores every call after the first, so later caseState updates do not
            // rebuild the preview.
            viewModel.caseState.observe(this) { case -> binding.imageTransformView.initialize(case) }

            viewModel.result.observe(this) {
                finish()
            }
            // This uses the same observer class as rating, but is constructed with 1 instead of 0.
            viewModel.errorEvent.observe(this, RatingStatusObserver(this, 1))
            //////////////////////////////////////////////////////////////////////////////////////////
            //
            // When the user interacts, we update the rating.
            //
            //////////////////////////////////////////////////////////////////////////////////////////
            binding.ratingBar.setOnRatingChangeListener { _, rating ->
                viewModel.rating.setValue(rating.toInt())
            }

            //////////////////////////////////////////////////////////////////////////////////////////
            //
            // Init observer / callbacks
            //
            //////////////////////////////////////////////////////////////////////////////////////////
            binding.sendButton.setOnClickListener(RatingClickListener(this, 1))
            // The comment is pushed after every edit. A null text stays null rather than becoming
            // an empty string.
            binding.ratingDescription.addTextChangedListener(
                afterTextChanged = { text -> viewModel.description.setValue(text?.toString()) }
            )
            // The flag is inverted: a checked box turns rating off and an unchecked box turns it
            // back on.
            binding.dontAskAgainCheckmark.setOnCheckedChangeListener { _, isChecked ->
                viewModel.casePreferences.setRatingEnabled(!isChecked)
            }
        }
    }

    /** While feedback is sent, the stars and the comment cannot be changed. */
    private fun onLoadingChange(isLoading: Boolean) {
        // Called by the isLoading observer above. Both controls are re-enabled when loading ends.
        binding.ratingBar.isEnabled = !isLoading
        binding.ratingDescription.isEnabled = !isLoading
    }

    lateinit var binding: ViewRatingBinding
    lateinit var viewModel: RatingViewModel
}
