/*
 * Shows one patient's cases as a horizontally paged preview, with a date label for the selected
 * page and buttons for sending, editing and starting a new case. onCreate builds the binding by
 * looking up each required child view, registers the result launcher, loads the patient and an
 * optional draft case from the view model's caches using intent extras, and then wires observers,
 * the pager, the dots indicator and the click listeners. Each page selection calls updateDateText,
 * which reads the view model's patient or selected case. The nested adapter owns a mutable case
 * list and loads three images per page with Glide.
 */
package co.gallara.smileplus.ui.cases

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.auth.AuthActionClickListener
import app.camera.ScreenCallback
import app.camera.ViewCallback
import app.camera2.ActionClickListener
import app.camera2.ViewClickListener
import base.BaseActivity
import co.gallara.smileplus.R
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import databinding.CaseItemBinding
import databinding.PatientPreviewBinding
import app.casedata.Case
import app.cases.ui.PatientPreviewViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PatientPreviewView : BaseActivity() {

    lateinit var binding: PatientPreviewBinding
    lateinit var viewModel: PatientPreviewViewModel
    lateinit var adapter: CasePreviewAdapter

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    @JvmField
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /**
     * Returns early for -1. Otherwise it takes the case at that index from the patient's cases. It
     * falls back to selectedCase only when the patient or its case list is null, so a draft opened
     * without a patient still gets a date.
     */
    fun updateDateText(index: Int) {
        if (index == -1) return

        val case = viewModel.patient.value?.cases?.get(index) ?: viewModel.selectedCase.value
        case?.let {
            binding.patientCaseTimeText.text = dateFormat.format(Date(it.timeMillis))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetched from the activity's viewModelProvider rather than constructed, so its state
        // belongs to the provider's owner.
        viewModel = viewModelProvider[PatientPreviewViewModel::class.java]

        // Inflated with no parent, so the root's layout params are applied only when
        // setContentView attaches it; each lookup below throws with the resource name if an id is
        // absent.
        val view = layoutInflater.inflate(R.layout.view_patient_preview, null, false)
        val dotsIndicator = view.requireChildView<DotsIndicator>(R.id.dotsIndicator)
        val editSmileButton = view.requireChildView<MaterialButton>(R.id.editSmileButton)
        val patientBirthdayText = view.requireChildView<MaterialTextView>(R.id.patientBirthdayText)
        val patientCaseTimeText = view.requireChildView<MaterialTextView>(R.id.patientCaseTimeText)
        val patientNameDivider = view.requireChildView<View>(R.id.patientNameDivider)
        val patientNewCaseButton = view.requireChildView<MaterialTextView>(R.id.patientNewCaseButton)
        val patientTimeDivider = view.requireChildView<View>(R.id.patientTimeDivider)
        val patientTitle = view.requireChildView<MaterialTextView>(R.id.patientTitle)
        val sendButton = view.requireChildView<MaterialButton>(R.id.sendButton)
        val toolbar = view.requireChildView<MaterialToolbar>(R.id.toolbar)
        val viewPager = view.requireChildView<ViewPager2>(R.id.viewPager)
        // Arguments are positional and must follow the binding constructor's order; the cast fails
        // if the layout root is not a ConstraintLayout.
        binding = PatientPreviewBinding(
            view as ConstraintLayout, dotsIndicator, editSmileButton, patientBirthdayText,
            patientCaseTimeText, patientNameDivider, patientNewCaseButton, patientTimeDivider,
            patientTitle, sendButton, toolbar, viewPager)
        setContentView(binding.root)
        // Installing the toolbar as the action bar routes its up arrow to onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Must be registered in onCreate; the Activity Result API throws if registration happens
        // after the activity is started. Only an OK result from the editor is passed back
        // to this screen's caller, and then this screen closes. Any other result keeps it open.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode  == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // Both extras are optional; a missing one leaves the matching LiveData unset.
        val patientId = intent.getStringExtra("extra_patient")
        val draftId = intent.getStringExtra("extra_draft")

        if (patientId != null) {
            // Set synchronously before any observer exists; LiveData still delivers this latest
            // value to each observer once it becomes active.
            viewModel.patient.value = viewModel.patientCache.fetchPatient(patientId)
        }

        if (draftId != null) {
            viewModel.selectedCase.value = viewModel.caseCache.getCase(draftId)
        }

        // A null or empty case list hides the edit button; one or more cases shows it.
        viewModel.patient.observe(this) { patient ->
            binding.editSmileButton.isVisible = !patient.cases.isNullOrEmpty()
        }

        adapter = CasePreviewAdapter()

        // The patient's cases fill the pager; the edit button's event opens the editor.
        viewModel.patient.observe(this, ScreenCallback(this, 4))
        viewModel.openCaseEvent.observe(this, ViewCallback(this, 4))

        // Keeps one page bound on each side, so neighbouring pages exist for the transformer below
        // to shift.
        binding.viewPager.offscreenPageLimit = 1

        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                updateDateText(position)
            }
        })

        // Offset is the page's position relative to the current page. At density 2.75, offsetPx is
        // (4 * 2.75).toInt() = 11, so the next page (offset 1) moves 11 px left and the previous
        // page (offset -1) moves 11 px right. Density comes from the system display metrics, not
        // the activity's resources.
        binding.viewPager.setPageTransformer { page, offset ->
            val offsetPx = (4 * Resources.getSystem().displayMetrics.density).toInt()
            page.translationX = -offsetPx * (offset)
        }

        binding.viewPager.adapter = adapter
        // Attached after the adapter is assigned so the indicator has a page count to draw.
        binding.dotsIndicator.setViewPager2(binding.viewPager)

        // Send shares the current case's image, edit opens it in the editor, new case opens the camera.
        binding.sendButton.setOnClickListener(AuthActionClickListener(this, 1))

        binding.editSmileButton.setOnClickListener(ViewClickListener(this, 3))

        binding.patientNewCaseButton.setOnClickListener(ActionClickListener(this, 2))
    }

    /**
     * The up arrow finishes without calling setResult, so the caller gets the default cancelled
     * result; only the editor's OK path reports success.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            } else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Backs the pager. Callers that change cases must notify the adapter, because getItemCount and
     * binding read the list directly.
     */
    class CasePreviewAdapter : RecyclerView.Adapter<CaseViewHolder>() {

        val cases = mutableListOf<Case>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.page_item_patient_case, parent, false)
            val generatedImage = view.requireChildView<ImageView>(R.id.generatedImage)
            val generatedImageContainer = view.requireChildView<MaterialCardView>(R.id.generatedImageContainer)
            val pageCard = view.requireChildView<MaterialCardView>(R.id.pageCard)
            val retractorImage = view.requireChildView<ImageView>(R.id.retractorImage)
            val retractorImageContainer = view.requireChildView<MaterialCardView>(R.id.retractorImageContainer)
            val smileImage = view.requireChildView<ImageView>(R.id.smileImage)
            val smileImageContainer = view.requireChildView<MaterialCardView>(R.id.smileImageContainer)
            return CaseViewHolder(CaseItemBinding(
                view as FrameLayout, generatedImage, generatedImageContainer, pageCard,
                retractorImage, retractorImageContainer, smileImage, smileImageContainer))
        }

        /**
         * Glide.with(context) ties each load to that context's lifecycle. Loading into an
         * ImageView replaces any earlier request on it, so a recycled page does not show the
         * previous case's images.
         */
        override fun onBindViewHolder(holder: CaseViewHolder, position: Int) {
            val case = cases[position]

            val context = holder.binding.root.context

            Glide.with(context).load(case.smileImagePath).centerCrop().into(holder.binding.smileImage)
            Glide.with(context).load(case.retractorImagePath).centerCrop().into(holder.binding.retractorImage)
            Glide.with(context).load(case.generatedImagePath).centerCrop().into(holder.binding.generatedImage)


        }

        override fun getItemCount() = cases.size

    }

    /**
     * Holds the binding so onBindViewHolder can reach the three image views without looking them
     * up again.
     */
    class CaseViewHolder(val binding: CaseItemBinding): RecyclerView.ViewHolder(binding.root)

}

// Looks up a required child view, failing with the view's resource name when it is absent.
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
