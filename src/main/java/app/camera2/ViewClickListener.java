/*
 * Routes a click to one of six branches by the action code given at construction, casting the
 * stored target to the matching screen. Codes 1, 2 and 4 open the end-side drawer of their
 * screens, and code 0 posts a pick request to the camera view model. Code 3 turns the shown case
 * and its patient into strings through the view model's caches and posts them as an open event.
 * Any other code starts or reuses the camera screen and then closes the navigation drawer.
 */
package app.camera2;

import android.view.Gravity;
import kotlin.Pair;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.casedata.Case;
import app.casedata.Patient;
import app.cases.ui.PatientPreviewViewModel;
import app.update.Event;

import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.camera.CameraTakeView;
import co.gallara.smileplus.ui.camera.PreviewTakeView;
import co.gallara.smileplus.ui.cases.PatientListView;
import co.gallara.smileplus.ui.cases.PatientPreviewView;
import co.gallara.smileplus.ui.cases.SaveCaseView;
import co.gallara.smileplus.ui.navigation.NavigationFragment;

import java.util.List;
import kotlin.Unit;

// Shared click listener; action selects which screen's action runs.
public final class ViewClickListener implements View.OnClickListener {

    /**
     * 0 expects a CameraTakeView, 1 a PreviewTakeView, 2 a PatientListView, 3 a
     * PatientPreviewView, 4 a SaveCaseView and anything else a NavigationFragment. A mismatched
     * target fails with a ClassCastException on click.
     */
    public final int action;
    public final Object target;

    public ViewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                CameraTakeView cameraView = (CameraTakeView)this.target;
                // The Unit payload carries no data; the event only signals that a pick was
                // requested.
                cameraView.getViewModel().pickEvent.setValue(new Event(Unit.INSTANCE));
                break;
            }
            case 1: {
                PreviewTakeView previewTakeView = (PreviewTakeView)this.target;
                // The end-side drawer is the target, as in cases 2 and
                // 4.
                previewTakeView.getBinding().drawerLayout.openDrawer(Gravity.END);
                break;
            }
            case 2: {
                PatientListView patientListView = (PatientListView)this.target;
                patientListView.getBinding().drawerLayout.openDrawer(Gravity.END);
                break;
            }
            case 3: {
                PatientPreviewView previewView = (PatientPreviewView)this.target;
                PatientPreviewViewModel viewModel = previewView.getViewModel();
                // The pager's current page index selects the case, so page n must correspond to
                // entry n of the patient's case list.
                int currentItem = ((ViewPager2)previewView.findViewById(R.id.viewPager)).getCurrentItem();
                Patient patient = viewModel.patient.getValue();
                List<Case> cases;
                Case pagedCase;
                if (patient != null && (cases = patient.cases) != null) {
                    pagedCase = cases.get(currentItem);
                } else {
                    pagedCase = null;
                }

                Case selected = pagedCase;
                // Falls back to the view model's selected case when the patient or its case list
                // is not loaded.
                if (pagedCase == null) {
                    selected = viewModel.selectedCase.getValue();
                }

                if (selected != null) {
                    androidx.lifecycle.MutableLiveData openEvent = viewModel.openCaseEvent;
                    // The case and the patient are each turned into a string by their own cache.
                    // With no patient loaded, the pair's second item is null.
                    String caseJson = viewModel.caseCache.putCase(selected);
                    patient = viewModel.patient.getValue();
                    String patientJson;
                    if (patient != null) {
                        patientJson = viewModel.patientCache.cachePatient(patient);
                    } else {
                        patientJson = null;
                    }

                    // Wrapping the pair in an Event lets its observer consume the open request
                    // once.
                    openEvent.setValue(new Event(new Pair(caseJson, patientJson)));
                }
                break;
            }
            case 4: {
                SaveCaseView saveCaseView = (SaveCaseView)this.target;
                saveCaseView.getBinding().drawerLayout.openDrawer(Gravity.END);
                break;
            }
            default: {
                NavigationFragment fragment = (NavigationFragment)this.target;
                if (!fragment.showNavigation) {
                    // Clear-top together with single-top
                    // reuses an existing camera screen instead of stacking a new one. This only
                    // happens while the navigation is hidden.
                    fragment.startActivity((new Intent(fragment.getActivity(), CameraTakeView.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }

                // Runs on both paths, so the drawer closes even when no activity was started.
                fragment.closeDrawer();
            }
        }

    }
}
