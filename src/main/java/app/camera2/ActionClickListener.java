/*
 * Dispatches a click to one of seven branches chosen by the action code given at construction,
 * casting the stored target to that branch's screen type only when the click arrives. Three
 * branches post a one-shot Event to the target's view model: a torch toggle, a list refresh and a
 * save request. Two start another activity, one shows a date picker seeded from the stored birth
 * date, and the last opens a drawer. A target whose type does not match its action is accepted by
 * the constructor and fails with a ClassCastException on the first click.
 */
package app.camera2;

import android.view.Gravity;
import kotlin.Unit;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.cases.ui.DateSetListener;
import app.cases.ui.SendCaseViewModel;
import app.cases.ui.SendState;
import app.update.Event;

import co.gallara.smileplus.ui.camera.CameraTakeView;
import co.gallara.smileplus.ui.cases.PatientListView;
import co.gallara.smileplus.ui.cases.PatientPreviewView;
import co.gallara.smileplus.ui.cases.SaveCaseView;
import co.gallara.smileplus.ui.cases.SendCaseView;
import co.gallara.smileplus.ui.navigation.NavigationFragment;
import co.gallara.smileplus.ui.tutorial.TutorialView;

import java.util.Calendar;
import java.util.Date;

// Shared click listener; action selects which screen's action runs.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * action must match the target's type: 0 CameraTakeView, 1 PatientListView, 2
     * PatientPreviewView, 3 SaveCaseView, 4 SendCaseView, 5 NavigationFragment, anything else
     * TutorialView.
     */
    public final int action;
    /**
     * Held as Object so one listener class can serve every screen; its real type is fixed only by
     * action.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                CameraTakeView cameraView = (CameraTakeView)this.target;
                androidx.camera.core.Camera camera = cameraView.getCamera();
                // Each link of the camera, camera info, torch state and value chain is checked. A
                // click before the camera is bound, or before the torch state has a value, does
                // nothing.
                if (camera != null) {
                    androidx.camera.core.CameraInfo cameraInfo = camera.getCameraInfo();
                    if (cameraInfo != null) {
                        LiveData<Integer> torchState = cameraInfo.getTorchState();
                        if (torchState != null) {
                            Integer state = torchState.getValue();
                            if (state != null) {
                                CameraViewModel viewModel = cameraView.getViewModel();
                                boolean torchOn;
                                // Only torch state 1 counts as on. Any other value counts as off,
                                // so that click asks for the torch to be turned on.
                                if (state == 1) {
                                    torchOn = true;
                                } else {
                                    torchOn = false;
                                }

                                // Requests the opposite of the current torch state.
                                viewModel.torchEvent.setValue(new Event(!torchOn));
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                PatientListView patientListView = (PatientListView)this.target;
                // The Unit payload carries no data; the event only signals that a refresh was
                // asked for.
                patientListView.getViewModel().refreshEvent.setValue(new Event(Unit.INSTANCE));
                break;
            }
            case 2: {
                PatientPreviewView previewView = (PatientPreviewView)this.target;
                // Starts the camera screen and then finishes this preview, which removes it from
                // the back stack.
                previewView.startActivity(new Intent(previewView, CameraTakeView.class));
                previewView.finish();
                break;
            }
            case 3: {
                SaveCaseView saveCaseView = (SaveCaseView)this.target;
                Date date = saveCaseView.getViewModel().birthDate.getValue();
                // Calendar.getInstance starts at the current date and time; a stored birth date
                // replaces it below.
                Calendar calendar = Calendar.getInstance();
                // dateApplied is non-null only when a birth date was copied into the calendar.
                // Otherwise only the year changes, so today's month and day stay, e.g. 15 March
                // today opens the picker at 15 March 1990.
                Unit dateApplied;
                if (date == null) {
                    dateApplied = null;
                } else {
                    calendar.setTime(date);
                    dateApplied = Unit.INSTANCE;
                }

                if (dateApplied == null) {
                    // MONTH is zero-based, as DatePickerDialog
                    // expects.
                    calendar.set(Calendar.YEAR, 1990);
                }

                (new DatePickerDialog(saveCaseView, new DateSetListener(saveCaseView), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))).show();
                break;
            }
            case 4: {
                SendCaseView sendCaseView = (SendCaseView)this.target;
                SendCaseViewModel viewModel = sendCaseView.getViewModel();
                // sendState is set before the request is posted, so anything reacting to
                // saveRequestEvent already reads DoneSent.
                viewModel.sendState = SendState.DoneSent;
                viewModel.saveRequestEvent.setValue(new Event(Unit.INSTANCE));
                break;
            }
            case 5: {
                NavigationFragment fragment = (NavigationFragment)this.target;
                // CLEAR_TOP together with SINGLE_TOP brings an existing patient list to the front
                // and drops the activities above it, instead of stacking a second list.
                fragment.startActivity((new Intent(fragment.getActivity(), PatientListView.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                fragment.closeDrawer();
                break;
            }
            default: {
                TutorialView tutorialView = (TutorialView)this.target;
                // Opens the drawer anchored at the end edge of the layout.
                tutorialView.getBinding().drawerLayout.openDrawer(Gravity.END);
            }
        }

    }
}
