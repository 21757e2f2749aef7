package app.auth;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.q_2;
import androidx.lifecycle.x_2;

import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.network.ClientSet;
import app.network.UiText;
import app.update.Event;
import auth.AuthPreferences;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the login form text, a validity value for each email field, and the current login screen.
 */
public final class LoginViewModel extends x_2 {
    public boolean isPreProdAuth;
    public final AuthPreferences authPreferences;
    public final AuthPreferences preProdAuthPreferences;
    public final ClientSet apolloClient;
    public final CaseRepository caseRepository;
    public final CaseCache caseCache;
    public final q_2<Boolean> isSignInLoading;
    public final q_2<Boolean> isResetLoading;
    public final q_2<String> email;
    public final LiveData<Boolean> isEmailValid;
    public final q_2<String> password;
    public final q_2<String> resetEmail;
    public final LiveData<Boolean> isResetEmailValid;
    public final q_2<LoginScreen> screen;
    public final q_2<Event<Unit>> signInResult;
    public final q_2<Event<String>> caseIdEvent;
    public final q_2<Event<UiText>> errorEvent;
    public final q_2<Event<Unit>> resetPassEvent;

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
        // Loading flags start false and text fields start empty, so observers get a value from the
        // start.
        this.isSignInLoading = new q_2<>(Boolean.valueOf(false));
        this.isResetLoading = new q_2<>(Boolean.valueOf(false));
        this.email = new q_2<>("");
        final Function anon = new Function() {
            @Override
            public final Object apply(Object obj) {
                String str = (String) obj;
                return isValidEmail(LoginViewModel.this, str);
            }
        };
        // Emits whether the current email text is a valid address.
        MediatorLiveData<Boolean> emailValidity = new MediatorLiveData<>();
        emailValidity.addSource(email, value -> emailValidity.setValue((Boolean) anon.apply(value)));
        this.isEmailValid = emailValidity;
        this.password = new q_2<>("");
        this.resetEmail = new q_2<>("");
        final Function anon2 = new Function() {
            @Override
            public final Object apply(Object obj) {
                String str = (String) obj;
                return isValidEmail(LoginViewModel.this, str);
            }
        };
        // The same email rule is applied to the reset field. It is kept in a separate source so
        // the two screens validate independently.
        MediatorLiveData<Boolean> resetEmailValidity = new MediatorLiveData<>();
        resetEmailValidity.addSource(resetEmail, value -> resetEmailValidity.setValue((Boolean) anon2.apply(value)));
        this.isResetEmailValid = resetEmailValidity;
        // Instructions is the first screen shown.
        this.screen = new q_2<>(LoginScreen.Instructions);
        this.signInResult = new q_2<>();
        this.caseIdEvent = new q_2<>();
        this.errorEvent = new q_2<>();
        this.resetPassEvent = new q_2<>();
    }

    /**
     * Null or empty text is invalid. Otherwise the whole string must match Patterns.EMAIL_ADDRESS,
     * because matches() rejects partial matches such as an address with trailing text.
     */
    public static final boolean isValidEmail(LoginViewModel viewModel, String str) {
        final CharSequence charSequence = str;
        return (!TextUtils.isEmpty(charSequence) && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches());
    }

}
