/*
 * Routes callbacks from several sources to one target object: camera capture-session events,
 * display refresh-rate changes, and LiveData values for several screens. Each method casts
 * `target` to the type it needs, so an instance must be given a target that matches the interface
 * it is registered through and, for onChanged, the `kind` it was built with; a mismatch fails with
 * ClassCastException. Session events only wake a UnionNode, refresh-rate updates write timing
 * fields on a FrameReleaseHelper, and onChanged either starts an activity, shows a dialog or
 * refreshes a screen's views.
 */
package app.camera

import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import app.casedata.Case
import app.casedata.Patient
import app.common.ResultListener
import app.dialog.MessageDialog
import app.dialog.MessageDialogClickListener
import app.playback.FrameReleaseHelper
import app.playback.RefreshRateListener
import app.camera2.DetectionError
import app.camera2.ToolbarLiveDataInit
import model.Tutorial
import app.update.Event
import helpers.PermissionChecks
import co.gallara.smileplus.R
import co.gallara.smileplus.ui.auth.AuthExpiredView
import co.gallara.smileplus.ui.auth.LoginView
import co.gallara.smileplus.ui.camera.PreviewTakeView
import co.gallara.smileplus.ui.cases.PatientListView
import co.gallara.smileplus.ui.cases.PatientPreviewView
import co.gallara.smileplus.ui.cases.SendCaseView
import co.gallara.smileplus.ui.tutorial.PlayTutorialView
import co.gallara.smileplus.ui.tutorial.TutorialView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import java.util.Date

// Shared callback; `kind` selects which screen's observer logic onChanged runs.
class ScreenCallback(val target: Any, val kind: Int) : app.camera2.SessionCallback,
    Observer<Any?>, ResultListener, RefreshRateListener {

    /**
     * The session, sequenceId and completed arguments are ignored; only the node's state decides
     * what happens.
     */
    override fun onSessionEvent(session: CameraCaptureSession, sequenceId: Int, completed: Boolean) {
        val node = target as UnionNode
        // The state check and notifyReady run under node.lock, so code that also locks on it
        // cannot change the state between the check and the call.
        synchronized(node.lock) {
            if (node.state == 5) {
                node.notifyReady()
            }
        }
    }

    override fun updateRefreshRate(display: Display?) {
        val target = target as FrameReleaseHelper
        val helper: FrameReleaseHelper = target
        if (display != null) {
            // At 60 Hz, 1e9 / 60 = 16,666,666.67, which toLong truncates to 16,666,666 ns.
            helper.refreshIntervalNs = (1000000000.0 / display.getRefreshRate()).toLong()
            // The offset is 80% of the interval; multiplying before dividing keeps precision, e.g.
            // 16,666,666 * 80 / 100 = 13,333,332 ns.
            helper.vsyncOffsetNs = helper.refreshIntervalNs * 80L / 100L
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // When no display is given, both fields get the same value, Long.MIN_VALUE + 1, so
            // values computed for an earlier display do not remain.
            helper.refreshIntervalNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                // A non-null event content opens LoginView; finishAffinity then closes this
                // activity and the ones below it with the same affinity, so back navigation cannot
                // return to them; a null content does nothing.
                val target = target as AuthExpiredView
                val email = target
                val event2 = value as Event<*>
                val content = event2.getContentIfNotHandled() as Unit?
                if (content != null) {
                    email.startActivity(Intent(email, LoginView::class.java))
                    target.finishAffinity()
                }
            }
            2 -> {
                val target = target as PreviewTakeView
                val previewTakeView: PreviewTakeView = target
                val event3 = value as Event<*>
                // A non-null error becomes a non-cancelable dialog whose only button uses
                // ToolbarLiveDataInit as its listener; the text comes from string resources,
                // including the error's own messageRes.
                val error = event3.getContentIfNotHandled() as DetectionError?
                if (error != null) {
                    val messageDialog = MessageDialog(previewTakeView)
                    messageDialog.message = previewTakeView.getString(error.messageRes)
                    messageDialog.title = previewTakeView.getString(R.string.preview_fatal_error_title)
                    val closeListener = ToolbarLiveDataInit(previewTakeView)
                    messageDialog.primaryButtonText = previewTakeView.getString(R.string.preview_fatal_error_close)
                    messageDialog.primaryButtonListener = closeListener
                    messageDialog.cancelable = false

                    // Inflate the pop-in layout and bind its required child views.
                    val view = LayoutInflater.from(previewTakeView).inflate(R.layout.view_pop_in, null, false)
                    // missingId is advanced before each lookup, so when a child view is not found
                    // it holds that child's ID; e.g. if both dividers exist but message does not,
                    // it ends as R.id.message.
                    var missingId = R.id.divider1
                    if (ViewBindings.findChildViewById<View>(view, R.id.divider1) != null) {
                        missingId = R.id.divider2
                        val divider2 = ViewBindings.findChildViewById<View>(view, R.id.divider2)
                        if (divider2 != null) {
                            missingId = R.id.message
                            val messageText = ViewBindings.findChildViewById<View>(view, R.id.message) as MaterialTextView?
                            if (messageText != null) {
                                missingId = R.id.primaryButton
                                val primaryButton = ViewBindings.findChildViewById<View>(view, R.id.primaryButton) as MaterialTextView?
                                if (primaryButton != null) {
                                    missingId = R.id.secondaryButton
                                    val secondaryButton = ViewBindings.findChildViewById<View>(view, R.id.secondaryButton) as MaterialTextView?
                                    if (secondaryButton != null) {
                                        missingId = R.id.title
                                        val titleText = ViewBindings.findChildViewById<View>(view, R.id.title) as MaterialTextView?
                                        if (titleText != null) {
                                            // The dialog takes its cancelable flag from
                                            // messageDialog, which was set to false above, so back
                                            // presses and outside taps do not dismiss it.
                                            val layout = view as FrameLayout
                                            val builder = AlertDialog.Builder(previewTakeView).setView(layout)
                                            val cancelable = messageDialog.cancelable
                                            builder.setCancelable(cancelable)
                                            val dialog = builder.create()
                                            // A transparent window background leaves only the
                                            // inflated layout's own drawing visible.
                                            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                                            titleText.text = messageDialog.title
                                            messageText.text = messageDialog.message
                                            primaryButton.text = messageDialog.primaryButtonText
                                            primaryButton.setOnClickListener(MessageDialogClickListener(messageDialog, dialog))
                                            // Only the primary action is offered, so the secondary
                                            // button and the divider beside it are hidden;
                                            // divider1 stays visible.
                                            secondaryButton.visibility = View.GONE
                                            divider2.visibility = View.GONE
                                            dialog.show()
                                            // Returning here skips the throw that follows, which
                                            // is reached only when some lookup returned null.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // getResourceName gives the full resource name of the missing ID for the
                    // exception message.
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
            3 -> {
                val adapter = (target as PatientListView).adapter
                // The value must be a Pair, or this cast throws.
                val fit = value as Pair<*, *>
                // These casts are unchecked: the first element is used as a list of patients and
                // the second as a list of cases.
                adapter.updateItems(fit.first as List<Patient>, fit.second as List<Case>)
            }
            4 -> {
                val target2 = target as PatientPreviewView
                val patientPreviewView: PatientPreviewView = target2
                val patient = value as Patient
                // The adapter's case list is cleared and refilled from the patient, and
                // notifyDataSetChanged rebinds every item.
                val caseAdapter = patientPreviewView.adapter
                val cases: List<Case> = patient.cases
                caseAdapter.cases.clear()
                caseAdapter.cases.addAll(cases)
                caseAdapter.notifyDataSetChanged()
                patientPreviewView.binding.patientName.text =
                    "${patient.firstName} ${patient.lastName}".trim()
                patientPreviewView.binding.dateText.text =
                    patientPreviewView.dateFormat.format(Date(patient.birthDate))
                patientPreviewView.updateDateText(
                    patientPreviewView.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem
                )
            }
            5 -> {
                val target3 = target as SendCaseView
                val sendCaseView: SendCaseView = target3
                // The string may be null, and it is passed on to setTextIfChanged as it is.
                val str = value as String?
                val textInputEditText: TextInputEditText =
                    sendCaseView.binding.noteInput
                PermissionChecks.setTextIfChanged(textInputEditText, str)
            }
            else -> {
                // The else branch catches every kind other than 1 to 5, including 0 and negative
                // values, so any unmatched kind is handled as the tutorial screen.
                val target = target as TutorialView
                val tutorialView: TutorialView = target
                val event = value as Event<*>
                val tutorial = event.getContentIfNotHandled() as Tutorial?
                if (tutorial != null) {
                    // Only a non-null tutorial starts PlayTutorialView, and it travels as the
                    // "extra_tutorial" extra.
                    tutorialView.startActivity(
                        Intent(tutorialView, PlayTutorialView::class.java)
                            .putExtra("extra_tutorial", tutorial)
                    )
                }
            }
        }
    }
}
