/*
 * Gathers the five views of the sign-in group from a parent view that is already inflated, so
 * callers reach them as fields instead of looking them up again. bind inflates nothing and checks
 * nothing. Each field is whatever findViewById returns for its id anywhere under root, so an id
 * that is not in that hierarchy leaves its field null and does not fail here.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;

import co.gallara.smileplus.R;

import com.google.android.material.textfield.TextInputEditText;

/** Binding of the sign-in group inside view_login. */
public final class SignInBinding {
    public final TextInputEditText signInEmailField;
    public final TextInputEditText signInPasswordField;
    public final Button signInForgotPassButton;
    public final Button signInNextButton;
    public final Group signInGroup;

    public SignInBinding(TextInputEditText signInEmailField, TextInputEditText signInPasswordField,
            Button signInForgotPassButton, Button signInNextButton, Group signInGroup) {
        this.signInEmailField = signInEmailField;
        this.signInPasswordField = signInPasswordField;
        this.signInForgotPassButton = signInForgotPassButton;
        this.signInNextButton = signInNextButton;
        this.signInGroup = signInGroup;
    }

    /**
     * root may be any ancestor of the group, such as the scroll view held by ViewLoginBinding,
     * because the lookup searches the whole subtree.
     */
    public static SignInBinding bind(View root) {
        return new SignInBinding(root.findViewById(R.id.signInEmailField), root.findViewById(R.id.signInPasswordField),
                root.findViewById(R.id.signInForgotPassButton), root.findViewById(R.id.signInNextButton),
                root.findViewById(R.id.signInGroup));
    }
}
