/*
 * Renders one of three LoginView streams, chosen by type. Type 0 enables the forgot-password send
 * button from a pair of flags. Type 1 shows the panel group that matches the current LoginScreen.
 * Any other type opens the smile editor for a cached case and closes the login activity. The value
 * passed to onChanged is cast according to the type, so each instance must observe the matching
 * stream. Bindings are read from the LoginView on each change, so they must be set before the
 * first value arrives.
 */
package app.auth;

import android.view.View;
import kotlin.Pair;
import android.app.Activity;
import android.content.Intent;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import databinding.ForgotPassBinding;
import databinding.InstructionsBinding;
import databinding.SignInBinding;
import app.update.Event;
import co.gallara.smileplus.ui.auth.LoginView;
import co.gallara.smileplus.ui.transform.SmileEditorView;

import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;

public final class LoginVisibilityObserver implements Observer{
    public final int type;
    public final LoginView target;

    public LoginVisibilityObserver(LoginView loginView, int type) {
        this.type = type;
        this.target = loginView;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        // Starts true. Type 0 uses it as the enabled state; type 1 uses it as the flag for hiding
        // Instructions.
        boolean condition = true;
        if (type == 0) {
            LoginView loginView = this.target;
            Pair formState = (Pair) obj;
            Intrinsics.checkNotNullParameter(loginView, "this$0");
            ForgotPassBinding forgotPassBinding = loginView.forgotPassBinding;
            if (forgotPassBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("forgotPassBinding");
                throw null;
            }
            MaterialButton sendButton = (MaterialButton) forgotPassBinding.forgotPassSendButton;
            // The same rule as the sign-in button: enabled only when formState.getFirst() is true and
            // formState.getSecond() is false.
            if (!((Boolean) formState.getFirst()).booleanValue() || ((Boolean) formState.getSecond()).booleanValue()) {
                condition = false;
            }
            sendButton.setEnabled(condition);
        } else if (type == 1) {
            LoginView loginView2 = this.target;
            LoginScreen loginScreen = (LoginScreen) obj;
            Intrinsics.checkNotNullParameter(loginView2, "this$0");
            SignInBinding signInBinding = loginView2.signInBinding;
            if (signInBinding != null) {
                // Exactly one group is visible for each screen. The others use
                // INVISIBLE, not GONE, so they keep their layout space.
                signInBinding.signInGroup.setVisibility(loginScreen != LoginScreen.SignIn ? View.INVISIBLE : View.VISIBLE);
                ForgotPassBinding forgotPassBinding = loginView2.forgotPassBinding;
                if (forgotPassBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("forgotPassBinding");
                    throw null;
                }
                Group forgotPassGroup = forgotPassBinding.forgotPassGroup;
                Intrinsics.checkNotNullExpressionValue(forgotPassGroup, "forgotPassBinding.forgotPassGroup");
                // For example, on the ForgotPass screen, sign-in is INVISIBLE, forgot-pass is
                // VISIBLE and instructions is INVISIBLE.
                forgotPassGroup.setVisibility(loginScreen != LoginScreen.ForgotPass ? View.INVISIBLE : View.VISIBLE);
                InstructionsBinding instructionsBinding = loginView2.instructionsBinding;
                if (instructionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instructionsBinding");
                    throw null;
                }
                Group instructionsGroup = instructionsBinding.instructionsGroup;
                Intrinsics.checkNotNullExpressionValue(instructionsGroup, "instructionsBinding.instructionsGroup");
                // Here condition is inverted: it becomes false only on the Instructions screen,
                // which makes the group visible.
                if (loginScreen == LoginScreen.Instructions) {
                    condition = false;
                }
                instructionsGroup.setVisibility(condition ? View.INVISIBLE : View.VISIBLE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("signInBinding");
            throw null;
        } else {
            // The LoginView serves as the Activity that launches the editor.
            Activity activity = this.target;
            Event event = (Event) obj;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            String cacheId = (String) event.getContentIfNotHandled();
            if (cacheId != null) {
                // Only the case cache id goes into the intent, under extra_case_cache_id.
                activity.startActivity(new Intent(activity, SmileEditorView.class).putExtra("extra_case_cache_id", cacheId));
                // Finishing right after the start means going back from the editor does not return
                // to the login screen.
                activity.finish();
            }
        }
    }
}
