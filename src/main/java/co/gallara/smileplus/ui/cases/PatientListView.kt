/*
 * Patient list screen driven by PatientListViewModel. onCreate builds the binding by hand,
 * attaches a vertical RecyclerView with PatientListAdapter, and wires the name search field, the
 * date search container and five LiveData observers. A click on a patient or a draft is cached
 * through the view model and posted as an openPreviewEvent whose pair has exactly one non-null
 * side. Name edits rewrite searchQuery and then filteredResults. onStart forwards to the view
 * model on every start.
 */
package co.gallara.smileplus.ui.cases

import app.update.Event
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import co.gallara.smileplus.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import databinding.ViewPatientListBinding
import app.camera.CallbackDispatcher
import app.camera.DataObserver
import app.camera.ScreenCallback
import base.BaseActivity
import app.camera2.ActionClickListener
import app.camera2.ViewClickListener
import app.cases.ui.DateFilterObserver
import app.cases.ui.PatientListAdapter
import app.cases.ui.PatientListViewModel
import observers.EventObserver
import java.text.SimpleDateFormat
import java.util.Locale

class PatientListView : BaseActivity() {
  lateinit var binding: ViewPatientListBinding
  lateinit var viewModel: PatientListViewModel
  lateinit var adapter: PatientListAdapter

  @JvmField
  val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel = viewModelProvider.get(PatientListViewModel::class.java)

    // Binds every required child view; the first missing one is reported by its resource name
    val view = layoutInflater.inflate(R.layout.view_patient_list, null, false)
    // The layout root must be a DrawerLayout, or this cast throws ClassCastException before any
    // lookup.
    val drawerLayout = view as DrawerLayout
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val menuButton = ViewBindings.findChildViewById<ImageView>(view, R.id.menuButton)
      ?: throw missingView(R.id.menuButton)
    val navigationFragment = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.navigationFragment)
      ?: throw missingView(R.id.navigationFragment)
    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
      ?: throw missingView(R.id.recyclerView)
    val searchDateContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.searchDateContainer)
      ?: throw missingView(R.id.searchDateContainer)
    val searchDateText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.searchDateText)
      ?: throw missingView(R.id.searchDateText)
    val searchNameContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.searchNameContainer)
      ?: throw missingView(R.id.searchNameContainer)
    val searchNameField = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.searchNameField)
      ?: throw missingView(R.id.searchNameField)
    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
      ?: throw missingView(R.id.toolbar)
    // Arguments are positional and drawerLayout is passed for both the root and the drawer slot,
    // so their order must match the binding's constructor.
    binding = ViewPatientListBinding(
      drawerLayout,
      drawerLayout,
      menuButton,
      navigationFragment,
      recyclerView,
      searchDateContainer,
      searchDateText,
      searchNameContainer,
      searchNameField,
      toolbar
    )
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayShowTitleEnabled(false)

    adapter = PatientListAdapter(this)
    // A patient click caches the patient and puts the cache result in the first slot with null in
    // the second; a draft click does the reverse, so whatever handles openPreviewEvent must accept
    // both shapes.
    adapter.onPatientClick = {
      viewModel.openPreviewEvent.value = Event(Pair(viewModel.patientCache.cachePatient(it), null))
    }
    adapter.onDraftClick = {
      viewModel.openPreviewEvent.value = Event(Pair(null, viewModel.caseCache.putCase(it)))
    }
    binding.recyclerView.apply {
      // The qualified this is needed because inside apply a bare adapter would refer to the
      // RecyclerView's own property.
      adapter = this@PatientListView.adapter
      // Vertical and not reversed, so the first item sits at the top.
      layoutManager = LinearLayoutManager(this@PatientListView, RecyclerView.VERTICAL, false)
    }

    binding.menuButton.apply {
      setOnClickListener(ViewClickListener(this@PatientListView, 2))
    }

    binding.searchNameField.apply {
      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Only afterTextChanged acts. The query is set first, then the filter runs; the drafts are
        // kept as loaded. A null Editable sets a null query.
        override fun afterTextChanged(s: Editable?) {
          viewModel.searchQuery.value = s?.toString()
          // Only the first slot is recomputed by filterPatients, which runs after the query above
          // has been set.
          viewModel.filteredResults.value = Pair(viewModel.filterPatients(), viewModel.patientsAndCases.second)
        }
      })
    }

    binding.searchDateContainer.apply {
      setOnClickListener(ActionClickListener(this@PatientListView, 1))
    }

    // All observers are tied to this activity's lifecycle and receive values only while it is at
    // least started.
    viewModel.dateRange.observe(this, DateFilterObserver(this))
    viewModel.refreshEvent.observe(this, CallbackDispatcher(this, 8))
    viewModel.openPreviewEvent.observe(
      this,
      EventObserver(
        this,
        3
      )
    )
    viewModel.filteredResults.observe(
      this,
      ScreenCallback(
        this,
        3
      )
    )
    viewModel.searchQuery.observe(
      this,
      DataObserver(
        this,
        6
      )
    )
  }

  override fun onStart() {
    super.onStart()

    // Runs on every start, so the list is loaded and filtered again after returning to the screen.
    viewModel.onStart()
  }
}
