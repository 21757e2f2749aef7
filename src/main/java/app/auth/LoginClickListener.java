/*
 * Switches the login screen between the sign-in and forgot-password panels by writing to the view
 * model's screen LiveData. Type 0 selects SignIn and any other type selects ForgotPass.
 */
package app.auth;

import android.view.View;

import co.gallara.smileplus.ui.auth.LoginView;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final int type;
    public final LoginView target;

    public LoginClickListener(LoginView loginView, int type) {
        this.type = type;
        this.target = loginView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Observers of screen do the actual view swap; this listener only sets the value.
        if (this.type != 0) {
            LoginView loginView = this.target;
            Intrinsics.checkNotNullParameter(loginView, "this$0");
            LoginViewModel loginViewModel = loginView.viewModel;
            if (loginViewModel != null) {
                loginViewModel.screen.setValue(LoginScreen.ForgotPass);
                return;
            } else {
                // A click before the LoginView has set its viewModel throws the
                // uninitialized-property exception.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            LoginView loginView2 = this.target;
            Intrinsics.checkNotNullParameter(loginView2, "this$0");
            LoginViewModel loginViewModel2 = loginView2.viewModel;
            if (loginViewModel2 != null) {
                loginViewModel2.screen.setValue(LoginScreen.SignIn);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
