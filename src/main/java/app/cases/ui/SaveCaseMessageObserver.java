/*
 * Observer for a SaveCaseView: kind 0 takes an Event carrying a RequiredField and shows that
 * field's string resource in a short Snackbar on the root view, while any other kind takes a
 * String and copies it into the search name field through PermissionChecks.setTextIfChanged.
 */
package app.cases.ui;

import androidx.lifecycle.Observer;

import co.gallara.smileplus.ui.cases.SaveCaseView;

import app.update.Event;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import helpers.PermissionChecks;

public final class SaveCaseMessageObserver implements Observer {
    public final int kind;
    public final SaveCaseView view;

    public SaveCaseMessageObserver(SaveCaseView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                SaveCaseView view = this.view;
                Event event = (Event) value;
                // Null content shows nothing; non-null content of another type makes this cast
                // throw.
                RequiredField field = (RequiredField) event.getContentIfNotHandled();
                if (field != null) {
                    Snackbar.make(view.getBinding().root, field.stringRes, Snackbar.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                SaveCaseView view = this.view;
                String text = (String) value;
                TextInputEditText searchNameField = view.getBinding().searchNameField;
                PermissionChecks.setTextIfChanged(searchNameField, text);
                break;
            }
        }

    }
}
