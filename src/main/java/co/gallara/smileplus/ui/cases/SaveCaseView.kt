/*
 * Shows a screen for saving a cached case against a patient. The activity reads a case cache id
 * from its intent, hands that cached case to SaveCaseViewModel, and then connects every input
 * field, button and list to the view model. Text fields push their values into the view model's
 * live data. Observers on that live data and on its one-shot Event values update the UI, open the
 * next screen, or finish the activity with a result. onCreate must finish this setup before any
 * listener or observer runs, since they all use the lateinit fields.
 */
package co.gallara.smileplus.ui.cases

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.auth.AuthExpiredClickListener
import app.camera2.ActionClickListener
import app.cases.ui.PatientListAdapter
import app.cases.ui.SaveCaseClickListener
import app.cases.ui.SaveCaseFieldObserver
import app.cases.ui.SaveCaseFocusListener
import app.cases.ui.SaveCaseLayoutListener
import app.cases.ui.SaveCaseListObserver
import app.cases.ui.SaveCaseMessageObserver
import app.cases.ui.SaveCaseNavigationObserver
import app.cases.ui.SaveCaseSearchObserver
import app.cases.ui.SaveCaseViewModel
import app.update.Event
import base.BaseActivity
import co.gallara.smileplus.R
import co.gallara.smileplus.ui.navigation.NavigationFragment
import databinding.SaveCaseBinding
import livedata.combineLatest
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Gets its view model through viewModelProvider, which comes from BaseActivity.
 */
class SaveCaseView : BaseActivity() {

    /**
     * All three lateinit fields are assigned in onCreate, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SaveCaseBinding
    lateinit var adapter: PatientListAdapter
    lateinit var viewModel: SaveCaseViewModel

    @JvmField
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelProvider.get(SaveCaseViewModel::class.java)

        binding = SaveCaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // The up arrow shown here is handled in onOptionsItemSelected, which finishes the
        // activity.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.menuButton.setOnClickListener { binding.drawerLayout.openDrawer(Gravity.END) }
        (supportFragmentManager.findFragmentByTag("navigationFragment") as NavigationFragment?)?.showNavigation = true

        // A missing extra throws here, so the activity cannot start without a case cache id.
        val caseCacheId =
            intent.getStringExtra("extra_case_cache_id") ?: throw IllegalArgumentException("Must provide caseCache id")
        // The selected case is set first so it is already in place when the view model's onCreate
        // runs.
        viewModel.selectedCase = viewModel.caseCache.getCase(caseCacheId)
        viewModel.onCreate()

        adapter = PatientListAdapter(this)
        binding.searchList.adapter = adapter
        // The click event carries the patient and case cache ids; its observer opens SendCaseView.
        adapter.onPatientClick = {
            viewModel.openSendCaseEvent.value =
                Event(viewModel.patientCache.cachePatient(it) to viewModel.caseCache.putCase(viewModel.selectedCase))
        }

        binding.searchNameField.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                // Passes both the typed text and whether the field currently has focus to the
                // filter.
                viewModel.filterCases(editable.toString(), binding.searchNameField.isFocused)
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.searchNameField.onFocusChangeListener = SaveCaseFocusListener(this)
        binding.searchNameField.viewTreeObserver.addOnGlobalLayoutListener(SaveCaseLayoutListener.INSTANCE)

        binding.firstNameField.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                // Each edit updates firstName, which also feeds the combined three-field observer
                // registered below.
                viewModel.firstName.value = editable.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.lastNameField.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                viewModel.lastName.value = editable.toString()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.birthDateText.setOnClickListener(ActionClickListener(this, 3))
        binding.nextButton.setOnClickListener(AuthExpiredClickListener(this, 3))
        binding.skipButton.setOnClickListener(SaveCaseClickListener(this, 0))

        // The text is set only when it differs, so the field's TextWatcher does not run again.
        viewModel.searchQuery.observe(this, SaveCaseMessageObserver(this, 1))
        viewModel.firstName.observe(this, SaveCaseNavigationObserver(this, 1))
        viewModel.lastName.observe(this, SaveCaseSearchObserver(this, 2))
        viewModel.birthDate.observe(this, SaveCaseFieldObserver(this, 2))
        viewModel.filterEnabled.observe(this) {
            // The transition must begin before the visibility changes, so that ChangeBounds can
            // record the old layout and animate to the new one over 500 ms.
            TransitionManager.beginDelayedTransition(binding.root, ChangeBounds().also { it.duration = 500 })
            // While filtering is on, the skip controls and the normal group are hidden and the
            // view scrolls back to the top; when filtering turns off, the hidden views reappear.
            binding.skipButton.isVisible = !it
            binding.skipStepDescription.isVisible = !it
            if (it) binding.scrollView.smoothScrollTo(0, 0)
            binding.normalGroup.isVisible = !it
        }
        // Any change to first name, last name or date re-evaluates the button: all three must be set.
        combineLatest(viewModel.firstName, viewModel.lastName, viewModel.birthDate).observe(this, SaveCaseFieldObserver(this, 0))
        viewModel.filteredPatients.observe(this, SaveCaseListObserver(this, 0))
        viewModel.missingFieldEvent.observe(this, SaveCaseMessageObserver(this, 0))
        viewModel.openSendCaseEvent.observe(this, SaveCaseNavigationObserver(this, 0))
        viewModel.caseIdEvent.observe(this, SaveCaseSearchObserver(this, 1))
        // closeEvent returns RESULT_CANCELED to the caller and saveEvent returns RESULT_OK, and
        // both end the activity.
        viewModel.closeEvent.observe(this) { setResult(Activity.RESULT_CANCELED); finish() }
        viewModel.saveEvent.observe(this) { setResult(Activity.RESULT_OK); finish() }
    }

    override fun onBackPressed() {
        // Back never calls super. With the filter active it raises closeEvent, and otherwise it
        // raises saveEvent; the observers registered in onCreate then set the result and finish.
        if (viewModel.filterEnabled.value == true) viewModel.closeEvent.value = Event(Unit)
        else viewModel.saveEvent.value = Event(Unit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up finishes without calling setResult, so the caller gets the Activity default,
                // RESULT_CANCELED.
                finish()
                return true
            }
        }
        // Any other menu item falls through to the base class handling.
        return super.onOptionsItemSelected(item)
    }
}
