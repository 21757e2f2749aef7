package co.gallara.smileplus.ui.cases

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.cases.ui.KeyboardLayoutListener
import app.cases.ui.PatientListAdapter
import app.cases.ui.SaveCaseViewModel
import app.cases.ui.SearchFocusListener
import app.update.Event
import base.BaseActivity
import co.gallara.smileplus.R
import co.gallara.smileplus.ui.navigation.NavigationFragment
import com.google.android.material.snackbar.Snackbar
import databinding.SaveCaseBinding
import kotlinx.coroutines.launch
import livedata.combineLatest
import java.text.SimpleDateFormat
import java.util.Locale

class SaveCaseView : BaseActivity() {

    lateinit var binding: SaveCaseBinding
    lateinit var adapter: PatientListAdapter
    lateinit var viewModel: SaveCaseViewModel

    /**
     * Always day/month/year, e.g. 07/03/1990; used only from observers on the main thread.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelProvider.get(SaveCaseViewModel::class.java)

        binding = SaveCaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.menuButton.setOnClickListener { binding.drawerLayout.openDrawer(Gravity.LEFT) }
        (supportFragmentManager.findFragmentByTag("navigationFragment") as NavigationFragment?)?.showNavigation = true

        // A missing extra throws at once, before any case lookup or patient load.
        val caseCacheId =
            intent.getStringExtra("extra_case_cache_id") ?: throw IllegalArgumentException("Must provide caseCache id")
        viewModel.case = viewModel.caseCache.getCase(caseCacheId)
        viewModel.viewModelScope.launch { viewModel.loadPatients() }

        adapter = PatientListAdapter(this)
        binding.searchList.adapter = adapter
        // The click event carries what the patient and case caches return; the observer below only
        // shows a snackbar and ignores it.
        adapter.onPatientClick = {
            viewModel.messageEvent.value =
                Event(viewModel.patientCache.putPatient(it) to viewModel.caseCache.putCase(viewModel.case))
        }

        binding.searchNameField.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                // Focus state goes along so filtering can tell active typing from text set by
                // code.
                viewModel.filterCases(editable.toString(), binding.searchNameField.isFocused)
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.searchNameField.onFocusChangeListener = SearchFocusListener(this)
        binding.searchNameField.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener)

        binding.firstNameField.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                viewModel.patientNameLabel.value = editable.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.lastNameField.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                viewModel.patientIdLabel.value = editable.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.birthDateText.setOnClickListener { viewModel.selectBirthDate() }
        binding.nextButton.setOnClickListener { viewModel.saveCase() }
        binding.skipButton.setOnClickListener { viewModel.closeCase() }

        // setText fires the search field's TextWatcher again, so filterCases runs once more for
        // the pushed query.
        viewModel.searchQuery.observe(this) { binding.searchNameField.setText(it) }
        viewModel.patientNameLabel.observe(this) { binding.firstNameLabel.text = it }
        viewModel.patientIdLabel.observe(this) { binding.lastNameLabel.text = it }
        viewModel.dateValue.observe(this) { binding.birthDateText.text = dateFormat.format(it) }
        viewModel.filterEnabled.observe(this) {
            // The transition must start before the visibility changes so ChangeBounds animates
            // them over 500 ms.
            TransitionManager.beginDelayedTransition(binding.root, ChangeBounds().also { it.duration = 500 })
            binding.skipButton.isVisible = !it
            binding.skipStepDescription.isVisible = !it
            if (it) binding.scrollView.smoothScrollTo(0, 0)
            binding.normalGroup.isVisible = !it
        }
        // Any change to name, id or date re-evaluates the button, but the check reads
        // viewModel.patient rather than the combined values.
        combineLatest(viewModel.patientNameLabel, viewModel.patientIdLabel, viewModel.dateValue).observe(this) {
            binding.nextButton.isEnabled = !viewModel.patient?.nameId.isNullOrBlank()
        }
        // toList hands the adapter its own snapshot of the filtered patients.
        viewModel.filteredPatients.observe(this) { adapter.patients = it.toList() }
        viewModel.navigationEvent.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        viewModel.messageEvent.observe(this) { Snackbar.make(binding.root, R.string.message_a_patient_has_been_assigned_to_case, Snackbar.LENGTH_SHORT).show() }
        viewModel.errorEvent.observe(this) { Snackbar.make(binding.root, R.string.error_could_not_find_case, Snackbar.LENGTH_SHORT).show() }
        viewModel.closeEvent.observe(this) { setResult(Activity.RESULT_CANCELED); finish() }
        viewModel.saveEvent.observe(this) { setResult(Activity.RESULT_OK); finish() }
    }

    /**
     * Back never leaves without a result: while the search filter is active it cancels, otherwise
     * it finishes with RESULT_OK through saveEvent.
     */
    override fun onBackPressed() {
        if (viewModel.filterEnabled.value == true) viewModel.closeEvent.value = Event(Unit)
        else viewModel.saveEvent.value = Event(Unit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // No result is set here, so the caller receives the Activity default,
                // RESULT_CANCELED, even where back would have saved.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        const val INITIAL_STATE = 0
    }
}
