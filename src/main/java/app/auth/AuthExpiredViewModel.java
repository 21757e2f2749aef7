/*
 * Decides where a user with a stored sign-in goes next, based on the subscription plan state of
 * the saved user. On construction it launches a user-refresh coroutine. If credentials are saved,
 * it then maps the plan to an ExpiredState or a navigate event; if not, it posts a login event.
 * logout clears the token and user and posts the same login event. Screens react by observing the
 * LiveData fields.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.logging.Logger2;
import app.network.ClientSet;
import app.network.UiText;
import app.update.Event;
import auth.AuthPreferences;
import co.gallara.smileplus.data.model.User;
import co.gallara.smileplus.data.model.type.SubscriptionPlanStateEnum;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class AuthExpiredViewModel extends ViewModel{
    public final ClientSet apolloClient;

    public final MutableLiveData<Event<Unit>> loginEvent;
    public final MutableLiveData<Event<Unit>> navigateEvent;

    public final AuthPreferences authPreferences;
    public final MutableLiveData<Event<UiText>> retryEvent;
    /**
     * The blocking screen to show. It is set only for plan states that keep the user here.
     */
    public final MutableLiveData<ExpiredState> state;

    public AuthExpiredViewModel(AuthPreferences authPreferences, ClientSet apolloClient) {
        super();
        Intrinsics.checkNotNullParameter(authPreferences, "authPreferences");
        Intrinsics.checkNotNullParameter(apolloClient, "apolloClient");
        this.authPreferences = authPreferences;
        this.apolloClient = apolloClient;
        this.state = new MutableLiveData<>();
        this.navigateEvent = new MutableLiveData<>();
        this.loginEvent = new MutableLiveData<>();
        this.retryEvent = new MutableLiveData<>();
        // The refresh is launched before the saved credentials are checked. refreshState below
        // reads the stored user synchronously.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshUserCoroutine(this).invoke(continuation));
        if (authPreferences.hasSavedCredentials()) {
            Logger2.info("AuthExpiredViewModel: Authorized, refreshing view mode and user");
            refreshState();
            return;
        }
        Logger2.info("AuthExpiredViewModel: Not authorized, moving to login screen");
        loginEvent.setValue(new Event<>(Unit.INSTANCE));
    }

    /**
     * Only the token and user are nulled here. The logged-in flag is left as it is.
     */
    public final void logout() {
        this.authPreferences.setAuthToken(null);
        this.authPreferences.setUser(null);
        this.loginEvent.setValue(new Event<>(Unit.INSTANCE));
    }

    public final void refreshState() {
        final SubscriptionPlanStateEnum subscriptionPlanStateEnum;
        User user = this.authPreferences.getUser();
        Object plan = null;
        // A missing user or a null plan state counts as signed out and triggers logout.
        if (user == null) {
            subscriptionPlanStateEnum = null;
        } else {
            subscriptionPlanStateEnum = user.getSubscriptionPlanStateEnum();
        }
        if (subscriptionPlanStateEnum == null) {
            logout();
            return;
        } else {
            plan = subscriptionPlanStateEnum;
        }
        int needsRegistration = 0;
        // NONE and ONBOARDING both mean registration is not finished. For example, plan ONBOARDING
        // sets CompleteRegistration and returns.
        if (plan == SubscriptionPlanStateEnum.NONE || plan == SubscriptionPlanStateEnum.ONBOARDING) {
            needsRegistration = 1;
        }
        if (needsRegistration != 0) {
            this.state.setValue(ExpiredState.CompleteRegistration);
            return;
        }
        if (plan == SubscriptionPlanStateEnum.PAYMENT_PENDING) {
            this.state.setValue(ExpiredState.PaymentPending);
        } else {
            if (plan == SubscriptionPlanStateEnum.TRIAL_EXPIRED) {
                this.state.setValue(ExpiredState.TrialExpired);
            }else {
                // Any other plan state posts the navigate event instead of setting a state.
                this.navigateEvent.setValue(new Event<>(Unit.INSTANCE));
            }
        }
    }



    public enum ExpiredState {
        CompleteRegistration,
        PaymentPending,
        TrialExpired
    }
}
