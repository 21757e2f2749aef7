/*
 * Pairs the model with the shown Dialog and reads the action only at click time, so a later change
 * still applies.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * The pop-in dialog's button: runs the dialog's action, then closes it.
 */
public final class MessageDialogClickListener implements View.OnClickListener {
    public final MessageDialog messageDialog;
    public final Dialog dialog;

    public MessageDialogClickListener(MessageDialog messageDialog, Dialog dialog) {
        this.messageDialog = messageDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (messageDialog.primaryButtonListener != null) {
            messageDialog.primaryButtonListener.invoke();
        }
        // If the action throws, this line is not reached and the dialog stays open.
        dialog.dismiss();
    }
}
