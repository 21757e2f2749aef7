/*
 * Handles clicks for six screen actions, chosen by the type code. Type 0 logs out from the
 * auth-expired screen. Type 1 signs in with the trimmed email and password. Type 2 uploads the
 * smile and retractor photos for processing. Type 3 validates the patient form and opens case
 * sending. Type 4 either closes the send-case screen or opens rating. Any other value clears the
 * stored sign-in in both auth preference sets and restarts at the login screen. Each branch casts
 * target to its own screen class, so type and target must be paired at construction. Results reach
 * the screens through LiveData events on the view models.
 */
package app.auth;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloMutationCall;
import com.apollographql.apollo.api.FileUpload;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.camera2.ProcessResponseCallback;
import app.camera2.ProcessingViewModel;
import app.casedata.Case;
import app.casedata.CaseCache;
import app.casedata.Patient;
import app.cases.ui.RequiredField;
import app.cases.ui.SaveCaseViewModel;
import app.cases.ui.SendCaseViewModel;
import app.logging.Logger2;
import app.update.Event;
import auth.AuthPreferences;

import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation;
import co.gallara.smileplus.ui.auth.AuthExpiredView;
import co.gallara.smileplus.ui.auth.LoginView;
import co.gallara.smileplus.ui.camera.PreviewTakeView;
import co.gallara.smileplus.ui.cases.SaveCaseView;
import co.gallara.smileplus.ui.cases.SendCaseView;
import co.gallara.smileplus.ui.navigation.NavigationFragment;

import java.util.Date;
import kotlin.text.StringsKt;

public final class AuthExpiredClickListener implements View.OnClickListener{
    // Selects which screen's click action this listener performs.
    public final int type;
    /**
     * The screen the chosen branch acts on. If its class does not match the type, the cast fails
     * with ClassCastException.
     */
    public final Object target;

    public AuthExpiredClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            AuthExpiredView authExpiredView = (AuthExpiredView) this.target;
            Intrinsics.checkNotNullParameter(authExpiredView, "this$0");
            AuthExpiredViewModel authExpiredViewModel = authExpiredView.viewModel;
            if (authExpiredViewModel != null) {
                // logout clears the token and user, then posts the login event.
                authExpiredViewModel.logout();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else if (type == 1) {
            LoginView loginView = (LoginView) this.target;
            Intrinsics.checkNotNullParameter(loginView, "this$0");
            LoginViewModel loginViewModel = loginView.viewModel;
            if (loginViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else if (!Intrinsics.areEqual(loginViewModel.isEmailValid.getValue(), Boolean.FALSE)) {
                String email = loginViewModel.email.getValue();
                String trimmedEmail = email == null ? null : StringsKt.trim(email).toString();
                if (trimmedEmail != null) {
                    String password = loginViewModel.password.getValue();
                    String trimmedPassword = password == null ? null : StringsKt.trim(password).toString();
                    if (trimmedPassword != null) {
                        // Runs only when both trimmed values are non-null. Empty strings are not
                        // filtered out here.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoginCoroutine(loginViewModel, trimmedEmail, trimmedPassword).invoke(continuation));
                    }
                }
            }
        } else if (type == 2) {
            PreviewTakeView previewTakeView = (PreviewTakeView) this.target;
            Intrinsics.checkNotNullParameter(previewTakeView, "this$0");
            ProcessingViewModel viewModel = previewTakeView.getViewModel();
            // Any earlier call still held in pendingMutation is cancelled before a new one is
            // built. This happens even if the photo paths below turn out to be null.
            ApolloCall pendingMutation = viewModel.pendingMutation;
            if (pendingMutation != null) {
                pendingMutation.cancel();
            }
            String smileImagePath = viewModel.smileImagePath.getValue();
            if (smileImagePath != null) {
                String retractorImagePath = viewModel.retractorImagePath.getValue();
                if (retractorImagePath != null) {
                    // Nothing is sent unless both photo paths are non-null.
                    SmileLinesProcessImages2Mutation mutation = new SmileLinesProcessImages2Mutation(new FileUpload("image/jpeg", smileImagePath), new FileUpload("image/jpeg", retractorImagePath), viewModel.user.getEmail());
                    // isProcessing is set to true before the request is made.
                    viewModel.isProcessing.setValue(Boolean.TRUE);
                    ApolloMutationCall call = viewModel.apiClient.selectAuthClient().mutate(mutation);
                    Logger2.info("Executing SmileLinesProcessImages2 mutation");
                    // The start time in nanoseconds is handed to the callback together with both
                    // photo paths.
                    long nanoTime = System.nanoTime();

                    ProcessResponseCallback processResponseCallback = new ProcessResponseCallback(nanoTime, viewModel, retractorImagePath, smileImagePath);
                    call.enqueue(processResponseCallback);
                    // The call is stored only after it is enqueued, so the next click can cancel
                    // it.
                    viewModel.pendingMutation = call;
                }
            }
        } else if (type == 3) {
            SaveCaseView saveCaseView = (SaveCaseView) this.target;
            Intrinsics.checkNotNullParameter(saveCaseView, "this$0");
            SaveCaseViewModel viewModel2 = saveCaseView.getViewModel();
            String firstNameText = viewModel2.firstName.getValue();
            String firstName;
            // A null or whitespace-only name becomes an empty string, which the checks below treat
            // as missing.
            if (firstNameText == null || (firstName = StringsKt.trim(firstNameText).toString()) == null) {
                firstName = "";
            }
            String lastNameText = viewModel2.lastName.getValue();
            String lastName;
            if (lastNameText == null || (lastName = StringsKt.trim(lastNameText).toString()) == null) {
                lastName = "";
            }
            Date birthDate = viewModel2.birthDate.getValue();
            // Fields are checked in the order first name, last name, birth date, and only the
            // first missing one is reported. For example, if both names are blank, only FirstName
            // is reported.
            if (firstName.length() == 0) {
                viewModel2.missingFieldEvent.setValue(new Event<>(RequiredField.FirstName));
            } else if (lastName.length() == 0) {
                viewModel2.missingFieldEvent.setValue(new Event<>(RequiredField.LastName));
            } else if (birthDate == null) {
                viewModel2.missingFieldEvent.setValue(new Event<>(RequiredField.BirthDate));
            } else {
                MutableLiveData openSendCaseEvent = viewModel2.openSendCaseEvent;
                // The new patient gets id 0 and an empty case list. Its birth date is stored as
                // epoch milliseconds from Date.getTime.
                Patient patient = new Patient(0L, firstName, lastName, birthDate.getTime(), kotlin.collections.CollectionsKt.emptyList());
                // The patient and the case each go into their cache. Only the returned cache ids
                // travel in the event, as a (patientId, caseId) pair.
                String patientCacheId = viewModel2.patientCache.cachePatient(patient);
                CaseCache caseCache = viewModel2.caseCache;
                Case selectedCase = viewModel2.selectedCase;
                // If the view model has no selected case, this throws before any event is posted.
                if (selectedCase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("case");
                    throw null;
                }
                String caseCacheId = caseCache.putCase(selectedCase);
                openSendCaseEvent.setValue(new Event<>(new Pair<>(patientCacheId, caseCacheId)));
            }
        } else if (type != 4) {
            NavigationFragment navigationFragment = (NavigationFragment) this.target;
            Intrinsics.checkNotNullParameter(navigationFragment, "this$0");
            // Both the main and the pre-production preference sets get their token, login flag and
            // user cleared, in that order.
            AuthPreferences navigationAuthPreferences = navigationFragment.getAuthPreferences();
            navigationAuthPreferences.setAuthToken(null);
            navigationAuthPreferences.setLoggedIn(false);
            navigationAuthPreferences.setUser(null);
            AuthPreferences preProdAuthPreferences = navigationFragment.preProdAuthPreferences;
            if (preProdAuthPreferences != null) {
                preProdAuthPreferences.setAuthToken(null);
                preProdAuthPreferences.setLoggedIn(false);
                preProdAuthPreferences.setUser(null);
                // The login screen starts only after the pre-production set is cleared.
                // finishAffinity then closes this activity and the ones below it in the task that
                // share its affinity.
                navigationFragment.startActivity(new Intent(navigationFragment.getActivity(), LoginView.class));
                Activity activity = navigationFragment.getActivity();
                if (activity != null) {
                    activity.finishAffinity();
                }
            } else {
                // By the time this throws, the main preference set has already been cleared.
                Intrinsics.throwUninitializedPropertyAccessException("preProdAuthPreferences");
                throw null;
            }
        } else {
            SendCaseView sendCaseView = (SendCaseView) this.target;
            Intrinsics.checkNotNullParameter(sendCaseView, "this$0");
            SendCaseViewModel viewModel3 = sendCaseView.getViewModel();
            // When skipRating is set, the screen gets a true close event and no case is cached.
            if (viewModel3.skipRating) {
                viewModel3.closeEvent.setValue(new Event<>(Boolean.TRUE));
                return;
            }
            MutableLiveData cacheIdEvent = viewModel3.openRatingEvent;
            CaseCache caseCache2 = viewModel3.caseCache;
            Case aCase = viewModel3.currentCase;
            if (aCase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("case");
                throw null;
            }
            // Otherwise the current case is cached and its cache id is posted on the rating event.
            cacheIdEvent.setValue(new Event<>(caseCache2.putCase(aCase)));
        }
    }
}
