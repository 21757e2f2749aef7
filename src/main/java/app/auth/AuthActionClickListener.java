/*
 * Routes one click to one of three screen actions, chosen by the type code given at construction.
 * Type 0 sends a password-reset link for the trimmed reset email of a LoginView. Type 1 shares the
 * image of the case shown in a PatientPreviewView's pager. Any other type closes a
 * NavigationFragment's drawer. The target is cast to the screen class that fits the type, so the
 * pair passed to the constructor must match or the cast throws ClassCastException.
 */
package app.auth;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.casedata.Case;
import app.casedata.Patient;
import app.cases.ui.PatientPreviewViewModel;

import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.auth.LoginView;
import co.gallara.smileplus.ui.cases.PatientPreviewView;
import co.gallara.smileplus.ui.navigation.NavigationFragment;
import sharing.Checks;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AuthActionClickListener implements View.OnClickListener {
    // Selects which screen's click action this listener performs.
    public final int type;
    /**
     * The screen the action works on. onClick casts it without checking, so its runtime class must
     * fit the type.
     */
    public final Object target;

    public AuthActionClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            LoginView loginView = (LoginView) this.target;
            Intrinsics.checkNotNullParameter(loginView, "this$0");
            LoginViewModel loginViewModel = loginView.viewModel;
            if (loginViewModel != null) {
                String resetEmail = loginViewModel.resetEmail.getValue();
                String trimmedEmail = resetEmail == null ? null : StringsKt.trim(resetEmail).toString();
                if (trimmedEmail != null) {
                    // The request runs as a coroutine in the view model's scope. A null reset
                    // email sends nothing, but an empty trimmed string is still sent.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SendForgotPasswordLinkCoroutine(loginViewModel, trimmedEmail).invoke(continuation));
                    return;
                }
                return;
            }
            // If the LoginView has not set its viewModel, this throws the uninitialized-property
            // exception instead of doing nothing.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (type == 1) {
            PatientPreviewView patientPreviewView = (PatientPreviewView) this.target;
            Intrinsics.checkNotNullParameter(patientPreviewView, "this$0");
            PatientPreviewViewModel viewModel = patientPreviewView.getViewModel();
            // The pager index picks the case. For example, with three cases and page 1 shown,
            // cases.get(1) is shared. An index at or past the list size throws from List.get.
            int currentItem = ((ViewPager2) patientPreviewView.findViewById(R.id.viewPager)).getCurrentItem();
            Patient patient = viewModel.patient.getValue();
            Case aCase = null;
            List<Case> cases = patient == null ? null : patient.cases;
            if (cases != null) {
                aCase = cases.get(currentItem);
            }
            // Falls back to the view model's selected case when there is no patient, no case list,
            // or a null entry at that index.
            if (aCase == null) {
                aCase = viewModel.selectedCase.getValue();
            }
            if (aCase != null) {
                // Only the case's generated image path is passed on. If no case is found, nothing
                // is shared.
                Checks.shareCase(patientPreviewView, aCase.generatedImagePath, null);
            }
        } else {
            NavigationFragment navigationFragment = (NavigationFragment) this.target;
            Intrinsics.checkNotNullParameter(navigationFragment, "this$0");
            navigationFragment.closeDrawer();
        }
    }
}
