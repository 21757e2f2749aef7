/*
 * Holds the login screen's state: the typed email, password and reset email, validity flags
 * derived from them, the panel shown, loading flags, and one-shot events for results and errors.
 * Validity comes from MediatorLiveData sources that rerun the same email check whenever the email
 * or reset email changes. Click listeners and the login and reset coroutines read these fields and
 * post to the events. Observers on LoginView render them.
 */
package app.auth;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.network.ClientSet;
import app.network.UiText;
import app.update.Event;
import auth.AuthPreferences;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends ViewModel {
    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean isPreProdAuth;
    public final AuthPreferences authPreferences;
    public final AuthPreferences preProdAuthPreferences;
    public final ClientSet apolloClient;
    public final CaseRepository caseRepository;
    public final CaseCache caseCache;
    public final MutableLiveData<Boolean> isSignInLoading;
    public final MutableLiveData<Boolean> isResetLoading;
    public final MutableLiveData<String> email;
    /**
     * A MediatorLiveData runs its sources only while it has an active observer, so this flag stays
     * null until a screen observes it. The sign-in click treats null as allowed.
     */
    public final LiveData<Boolean> isEmailValid;
    public final MutableLiveData<String> password;
    public final MutableLiveData<String> resetEmail;
    public final LiveData<Boolean> isResetEmailValid;
    public final MutableLiveData<LoginScreen> screen;
    public final MutableLiveData<Event<Unit>> signInResult;
    public final MutableLiveData<Event<String>> caseIdEvent;
    public final MutableLiveData<Event<UiText>> errorEvent;
    public final MutableLiveData<Event<Unit>> resetPassEvent;

    public LoginViewModel(AuthPreferences authPreferences, AuthPreferences preProdAuthPreferences, ClientSet apolloClient, CaseRepository caseRepository, CaseCache caseCache) {
        super();
        Intrinsics.checkNotNullParameter(authPreferences, "authPreferences");
        Intrinsics.checkNotNullParameter(preProdAuthPreferences, "preProdAuthPreferences");
        Intrinsics.checkNotNullParameter(apolloClient, "apolloClient");
        Intrinsics.checkNotNullParameter(caseRepository, "caseRepository");
        Intrinsics.checkNotNullParameter(caseCache, "cache");
        this.authPreferences = authPreferences;
        this.preProdAuthPreferences = preProdAuthPreferences;
        this.apolloClient = apolloClient;
        this.caseRepository = caseRepository;
        this.caseCache = caseCache;
        // Both loading flags start false and every text field starts empty, so the first validity
        // value computed is false.
        this.isSignInLoading = new MutableLiveData<>(Boolean.valueOf(false));
        this.isResetLoading = new MutableLiveData<>(Boolean.valueOf(false));
        this.email = new MutableLiveData<>("");
        final Function emailCheck = new Function() {
            @Override
            public final Object apply(Object obj) {
                String text = (String) obj;
                return isValidEmail(LoginViewModel.this, text);
            }
        };
        // Emits whether the current email text is a valid address.
        MediatorLiveData<Boolean> emailValidity = new MediatorLiveData<>();
        emailValidity.addSource(email, value -> emailValidity.setValue((Boolean) emailCheck.apply(value)));
        this.isEmailValid = emailValidity;
        this.password = new MutableLiveData<>("");
        this.resetEmail = new MutableLiveData<>("");
        final Function resetEmailCheck = new Function() {
            @Override
            public final Object apply(Object obj) {
                String text = (String) obj;
                return isValidEmail(LoginViewModel.this, text);
            }
        };
        MediatorLiveData<Boolean> resetEmailValidity = new MediatorLiveData<>();
        // Same check as the sign-in email, applied to the reset email.
        resetEmailValidity.addSource(resetEmail, value -> resetEmailValidity.setValue((Boolean) resetEmailCheck.apply(value)));
        this.isResetEmailValid = resetEmailValidity;
        // The login screen opens on the Instructions panel.
        this.screen = new MutableLiveData<>(LoginScreen.Instructions);
        this.signInResult = new MutableLiveData<>();
        this.caseIdEvent = new MutableLiveData<>();
        this.errorEvent = new MutableLiveData<>();
        this.resetPassEvent = new MutableLiveData<>();
    }

    public static final boolean isValidEmail(LoginViewModel viewModel, String text) {
        final CharSequence charSequence = text;
        return (!TextUtils.isEmpty(charSequence) && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches());
    }

}
