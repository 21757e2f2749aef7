/*
 * Filled field by field before showing; MessageDialogClickListener reads primaryButtonListener at
 * tap time, so leaving it null makes the button only close the dialog.
 */
package app.dialog;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a pop-in message dialog shows: title, message and one button with its action.
 */
public final class MessageDialog {
    public final Context context;
    public String title;
    public String message;
    public String primaryButtonText;
    public Function0<?> primaryButtonListener;
    public boolean cancelable = true;

    public MessageDialog(Context context) {
        this.context = context;
    }
}
