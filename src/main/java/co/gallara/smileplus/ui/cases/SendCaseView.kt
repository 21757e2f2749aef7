/*
 * Shows a case image with a note field, an opt-out checkbox and send, save and next buttons,
 * inside a drawer that hosts the navigation fragment. onCreate binds the layout by hand, reads the
 * case and patient ids from the intent, loads both from the view model's caches, and only then
 * registers the observers, so they receive those values when the activity becomes active. Button,
 * checkbox and text changes feed the SendCaseViewModel, and its LiveData events drive the observer
 * objects. The storage permission result either re-posts a save event for the current sendState or
 * posts permissionDeniedEvent. saveBitmapToFile renders the image view to a JPEG under filesDir.
 */
package co.gallara.smileplus.ui.cases

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import app.camera.ScreenCallback
import app.camera2.ActionClickListener
import app.cases.ui.CaseImageObserver
import app.cases.ui.CaseStateObserver
import app.cases.ui.CaseViewStateObserver
import app.cases.ui.CheckedChangeListener
import app.cases.ui.SendCaseClickListener
import app.cases.ui.SendCaseObserver
import app.cases.ui.SendCaseViewModel
import app.cases.ui.SendState
import co.gallara.smileplus.R
import co.gallara.smileplus.ui.navigation.NavigationFragment
import co.gallara.smileplus.ui.transform.ImageTransformView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import databinding.SendCaseBinding
import app.update.Event
import app.logging.Logger2
import app.auth.AuthExpiredClickListener
import java.io.File
import java.io.FileOutputStream

class SendCaseView : BaseActivity() {

    /**
     * Assigned in onCreate before anything else reads it, including saveBitmapToFile; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SendCaseBinding

    lateinit var viewModel: SendCaseViewModel

    /**
     * super is not called, so back does not finish the activity here; it posts closeEvent with
     * false and leaves any closing to the closeEvent observer.
     */
    override fun onBackPressed() {
        viewModel.closeEvent.value = Event(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelProvider.get(SendCaseViewModel::class.java)

        val rootView = layoutInflater.inflate(R.layout.view_send_case, null, false)
        // Holds the id currently being looked up, so the exception after the block names the view
        // that was missing; if doneTitle is absent, missingId is R.id.doneTitle when the throw
        // runs.
        var missingId = R.id.doneImage
        // Bind the inflated layout, stopping at the first required view that is missing
        binding = run bind@{
            val doneImage = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@bind null
            missingId = R.id.doneText
            val doneText = ViewBindings.findChildViewById<MaterialTextView>(rootView, missingId) ?: return@bind null
            missingId = R.id.doneTitle
            val doneTitle = ViewBindings.findChildViewById<MaterialTextView>(rootView, missingId) ?: return@bind null
            missingId = R.id.doneViews
            val doneViews = ViewBindings.findChildViewById<Group>(rootView, missingId) ?: return@bind null
            missingId = R.id.dontAskAgainCheckmark
            val dontAskAgainCheckmark =
                ViewBindings.findChildViewById<MaterialCheckBox>(rootView, missingId) ?: return@bind null
            // An unchecked cast: a root of another type throws ClassCastException, not the
            // missing-view exception. The same DrawerLayout is passed twice, as the root and as
            // the drawer field.
            val drawerLayout = rootView as DrawerLayout
            missingId = R.id.imageTransformView
            val imageTransformView =
                ViewBindings.findChildViewById<ImageTransformView>(rootView, missingId) ?: return@bind null
            missingId = R.id.menuButton
            val menuButton = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@bind null
            missingId = R.id.navigationFragment
            val navigationFragment =
                ViewBindings.findChildViewById<FragmentContainerView>(rootView, missingId) ?: return@bind null
            missingId = R.id.nextButton
            val nextButton = ViewBindings.findChildViewById<MaterialButton>(rootView, missingId) ?: return@bind null
            missingId = R.id.noteInput
            val noteInput = ViewBindings.findChildViewById<TextInputEditText>(rootView, missingId) ?: return@bind null
            missingId = R.id.saveButton
            val saveButton = ViewBindings.findChildViewById<MaterialButton>(rootView, missingId) ?: return@bind null
            missingId = R.id.saveViews
            val saveViews = ViewBindings.findChildViewById<Group>(rootView, missingId) ?: return@bind null
            missingId = R.id.sendButton
            val sendButton = ViewBindings.findChildViewById<MaterialButton>(rootView, missingId) ?: return@bind null
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, missingId) ?: return@bind null
            SendCaseBinding(
                drawerLayout, doneImage, doneText, doneTitle, doneViews, dontAskAgainCheckmark,
                drawerLayout, imageTransformView, menuButton, navigationFragment, nextButton, noteInput,
                saveButton, saveViews, sendButton, toolbar
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )

        // Must follow the binding, since the content is the bound root.
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.menuButton.setOnClickListener(SendCaseClickListener(this, 0))

        // Found by tag, so if no fragment has that tag the flag keeps its default; a fragment of
        // another type with this tag throws ClassCastException.
        val fragment = supportFragmentManager.findFragmentByTag("navigationFragment")
        if (fragment != null) {
            (fragment as NavigationFragment).showNavigation = true
        }

        val caseId = intent.getStringExtra("extra_case")
        val patientId = intent.getStringExtra("extra_patient")
        val skipRating = intent.getBooleanExtra("extra_skip_rating", false)

        // Only the case id is required. A missing patient id leaves patient null instead of
        // failing.
        requireNotNull(caseId, { "Must provide case" })

        // These values are set before any observer is registered. LiveData hands its latest value
        // to an observer once it becomes active, so the observers below still receive caseLiveData
        // and saveRequestEvent.
        with(viewModel) {
            // currentCase comes from the cache for the required id; patient stays null when no
            // patient extra was sent.
            currentCase = caseCache.getCase(caseId)
            patient = if (patientId == null) null else patientCache.fetchPatient(patientId)
            this.skipRating = skipRating
            caseLiveData.value = currentCase

            // The preference defaults to true. When it is false, sendState becomes DoneSaved and a
            // save request is posted at once, which the SendCaseObserver registered below
            // receives.
            if (!casePreferences.preferences.getBoolean("show_send_view", true)) {
                sendState = SendState.DoneSaved
                saveRequestEvent.value = Event(Unit)
            }
        }

        binding.nextButton.setOnClickListener(AuthExpiredClickListener(this, 4))

        binding.sendButton.setOnClickListener(ActionClickListener(this, 4))

        binding.saveButton.setOnClickListener(SendCaseClickListener(this, 1))

        // Only afterTextChanged acts: it pushes the full current text, or null when s is null,
        // into noteLiveData, which ScreenCallback observes.
        binding.noteInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.noteLiveData.value = s?.toString()
            }
        })

        binding.dontAskAgainCheckmark.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        viewModel.caseLiveData.observe(this, CaseImageObserver(this, 1))

        viewModel.noteLiveData.observe(this, ScreenCallback(this, 5))

        viewModel.dontAskAgain.observe(this, CaseViewStateObserver(this, 1))

        viewModel.closeEvent.observe(this, CaseStateObserver(this, 1))

        viewModel.openRatingEvent.observe(
            this, SendCaseObserver(this, 1)
        )

        // events
        viewModel.stateLiveData.observe(
            this, CaseViewStateObserver(
                this,
                0
            )
        )

        viewModel.saveEvent.observe(
            this, CaseStateObserver(
                this,
                0
            )
        )

        viewModel.saveRequestEvent.observe(
            this,
            SendCaseObserver(this, 0)
        )

        viewModel.permissionDeniedEvent.observe(this, CaseImageObserver(this, 0))
    }

    /**
     * The toolbar up button takes the same path as back, posting closeEvent with false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            viewModel.closeEvent.value = Event(false)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 11 is the storage permission request
        if (requestCode == 11) {
            if (hasStoragePermissions()) {
                // With permission granted but no sendState set, nothing is posted.
                val state = viewModel.sendState
                if (state != null) {
                    viewModel.saveEvent.value = Event(state)
                }
            } else {
                viewModel.permissionDeniedEvent.value = Event(Unit)
            }
        }
    }

    /**
     * Returns true on Android 10 and above without asking; below that, false at the first
     * permission in STORAGE_PERMISSIONS that is not granted.
     */
    fun hasStoragePermissions(): Boolean {
        // Storage permissions are only checked below Android 10
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            for (s in STORAGE_PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(baseContext, s) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    companion object {

        /**
         * Exposed as a plain static field to Java callers.
         */
        @JvmField
        val STORAGE_PERMISSIONS =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        @JvmStatic
        fun saveBitmapToFile(view: SendCaseView): String? {
            // drawToBitmap throws IllegalStateException if the view has not been laid out yet;
            // this call sits outside the try, so that exception is not caught here.
            val bitmap = view.binding.imageTransformView.drawToBitmap()
            val outputDir = File(view.filesDir, "generated")
            // The result of mkdirs is ignored; if the folder cannot be made, opening the stream
            // throws and the catch returns null.
            outputDir.mkdirs()

            // The name is the two clock values written side by side as digits; millis 1000 and
            // nanoTime 42 give "100042.jpg".
            val outputFile =
                File(
                    outputDir,
                    "${System.currentTimeMillis()}${System.nanoTime()}.jpg"
                )
            return try {
                // JPEG at quality 80, and use closes the stream even when compress throws. Only a
                // thrown exception leads to null; the boolean returned by compress does not change
                // the result.
                FileOutputStream(outputFile).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                }
                outputFile.path
            } catch (e: Throwable) {
                // Catches any Throwable, errors included, logs it and returns null instead of a
                // path.
                Logger2.error(e, "Error while writing bitmap to file")
                null
            }
        }
    }
}
