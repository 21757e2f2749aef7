/*
 * Holder for a forgot-password block: an email field, a send button and the group that shows or
 * hides them together.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;

import co.gallara.smileplus.R;

import com.google.android.material.textfield.TextInputEditText;

/** Binding of the forgot-password group inside view_login. */
public final class ForgotPassBinding {
    public final TextInputEditText forgotPassEmailField;
    public final Button forgotPassSendButton;
    public final Group forgotPassGroup;

    public ForgotPassBinding(TextInputEditText forgotPassEmailField, Button forgotPassSendButton, Group forgotPassGroup) {
        this.forgotPassEmailField = forgotPassEmailField;
        this.forgotPassSendButton = forgotPassSendButton;
        this.forgotPassGroup = forgotPassGroup;
    }

    public static ForgotPassBinding bind(View root) {
        // Each findViewById searches root and its descendants. An id absent from that tree leaves
        // the field null rather than failing here.
        return new ForgotPassBinding(root.findViewById(R.id.forgotPassEmailField),
                root.findViewById(R.id.forgotPassSendButton), root.findViewById(R.id.forgotPassGroup));
    }
}
