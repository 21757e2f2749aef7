/*
 * Reacts to one of two LoginView streams, chosen by type. Type 0 takes a pair of flags and sets
 * whether the sign-in button is enabled. Any other type takes a reset-password event and shows the
 * reset-success message in a short Snackbar. The value is cast according to the type, so each
 * instance must observe the stream that matches it.
 */
package app.auth;

import kotlin.Pair;
import kotlin.Unit;

import androidx.lifecycle.Observer;

import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.auth.LoginView;

import com.google.android.material.snackbar.Snackbar;

import databinding.SignInBinding;
import databinding.ViewLoginBinding;
import app.update.Event;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResultObserver implements Observer {
    public final int type;
    public final LoginView target;

    public LoginResultObserver(LoginView loginView, int type) {
        this.type = type;
        this.target = loginView;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.type != 0) {
            LoginView loginView = this.target;
            Event event = (Event) obj;
            Intrinsics.checkNotNullParameter(loginView, "this$0");
            // The Unit content only signals that the event fired; its value is not read.
            Unit content = (Unit) event.getContentIfNotHandled();
            // A null event content shows nothing.
            if (content != null) {
                ViewLoginBinding viewLoginBinding = loginView.binding;
                if (viewLoginBinding != null) {
                    Snackbar.make(viewLoginBinding.root, R.string.login_forgot_pass_reset_success, Snackbar.LENGTH_SHORT).show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // If the view binding is not set when the event arrives, this throws the
                    // uninitialized-property exception.
                    throw null;
                }
            }
            return;
        }
        LoginView loginView2 = this.target;
        // Type 0 expects a Pair of two Booleans. For example, (true, false) enables the button and
        // (true, true) disables it.
        Pair formState = (Pair) obj;
        Intrinsics.checkNotNullParameter(loginView2, "this$0");
        SignInBinding signInBinding = loginView2.signInBinding;
        if (signInBinding != null) {
            // The button is enabled only when formState.getFirst() is true and formState.getSecond() is false. Either
            // value being null throws when it is unboxed.
            signInBinding.signInNextButton.setEnabled(((Boolean) formState.getFirst()).booleanValue() && !((Boolean) formState.getSecond()).booleanValue());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("signInBinding");
            throw null;
        }
    }
}
