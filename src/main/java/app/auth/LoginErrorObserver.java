/*
 * Observes one of two LoginView streams, chosen by type. Type 0 receives error events and shows
 * their text in a Snackbar. Any other type receives email strings and copies them into the sign-in
 * email field. onChanged casts the value according to the type, so each instance must be
 * registered on the stream that matches it, or the cast throws ClassCastException.
 */
package app.auth;

import androidx.lifecycle.Observer;

import helpers.PermissionChecks;

import co.gallara.smileplus.ui.auth.LoginView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import databinding.SignInBinding;
import databinding.ViewLoginBinding;
import app.network.UiText;
import app.update.Event;
import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorObserver implements Observer{
    public final int type;
    public final LoginView target;

    public LoginErrorObserver(LoginView loginView, int type) {
        this.type = type;
        this.target = loginView;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        // A non-zero type expects a String value.
        if (type != 0) {
            LoginView loginView = this.target;
            String email = (String) obj;
            Intrinsics.checkNotNullParameter(loginView, "this$0");
            SignInBinding signInBinding = loginView.signInBinding;
            if (signInBinding != null) {
                TextInputEditText textInputEditText = signInBinding.signInEmailField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "signInBinding.signInEmailField");
                // The email string is passed with the sign-in email field to setTextIfChanged. A null
                // signInBinding throws instead.
                PermissionChecks.setTextIfChanged(textInputEditText, email);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("signInBinding");
            throw null;
        }
        // Type 0 expects an Event that wraps a UiText.
        LoginView loginView2 = this.target;
        Event event = (Event) obj;
        Intrinsics.checkNotNullParameter(loginView2, "this$0");
        UiText uiText = (UiText) event.getContentIfNotHandled();
        // A null content shows nothing. Otherwise the text is resolved against this LoginView and
        // shown for the short Snackbar duration.
        if (uiText != null) {
            ViewLoginBinding viewLoginBinding = loginView2.binding;
            if (viewLoginBinding != null) {
                Snackbar.make(viewLoginBinding.root, uiText.resolve(loginView2), Snackbar.LENGTH_SHORT).show();
            } else {
                // If the binding is not yet set when an error arrives, this throws the
                // uninitialized-property exception.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
