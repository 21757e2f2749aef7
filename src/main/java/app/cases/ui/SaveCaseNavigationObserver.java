/*
 * Observer for a SaveCaseView: kind 0 takes an Event carrying a Pair of ids and opens SendCaseView
 * with the first as extra_patient and the second as extra_case, while any other kind takes a
 * String and copies it into the first name field through PermissionChecks.setTextIfChanged.
 */
package app.cases.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.update.Event;
import co.gallara.smileplus.ui.cases.SaveCaseView;
import co.gallara.smileplus.ui.cases.SendCaseView;
import kotlin.Pair;
import helpers.PermissionChecks;

import com.google.android.material.textfield.TextInputEditText;

public final class SaveCaseNavigationObserver implements Observer {
    public final int kind;
    public final SaveCaseView view;

    public SaveCaseNavigationObserver(SaveCaseView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                SaveCaseView view = this.view;
                Event event = (Event) value;
                Pair ids = (Pair) event.getContentIfNotHandled();
                if (ids != null) {
                    // Both members are cast to String and put even when null, so SendCaseView then
                    // finds a null value under that key.
                    view.startActivity(new Intent(view, SendCaseView.class).putExtra("extra_patient", (String) ids.getFirst())
                            .putExtra("extra_case", (String) ids.getSecond()));
                }
                break;
            }
            default: {
                SaveCaseView view = this.view;
                String text = (String) value;
                TextInputEditText firstNameField = view.getBinding().firstNameField;
                PermissionChecks.setTextIfChanged(firstNameField, text);
                break;
            }
        }

    }
}
