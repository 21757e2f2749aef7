/*
 * Observer for a SaveCaseView whose kind decides what each value means. Kind 0 takes a Triple and
 * enables the next button only when its first two strings are non-empty and its third value is
 * non-null; kind 1 takes an Event and clears the search field's focus when its content is
 * non-null; any other kind takes a Date and shows it through the view's dateFormat, or empties the
 * birth date text on null.
 */
package app.cases.ui;

import android.widget.Button;

import androidx.lifecycle.Observer;

import app.update.Event;
import co.gallara.smileplus.ui.cases.SaveCaseView;
import kotlin.Triple;

import java.util.Date;

public final class SaveCaseFieldObserver implements Observer {
    public final int kind;
    public final SaveCaseView view;

    public SaveCaseFieldObserver(SaveCaseView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                SaveCaseView view = this.view;
                Triple fields = (Triple) value;
                Button saveButton = view.getBinding().nextButton;
                String firstValue = (String) fields.getFirst();
                // For example ("A", "", x) and ("A", "B", null) both keep false, while ("A", "B",
                // x) with x non-null enables the button.
                boolean enabled = false;
                // Both texts must be filled in and the third value set
                if (firstValue != null && firstValue.length() > 0) {
                    String secondValue = (String) fields.getSecond();
                    if (secondValue != null && secondValue.length() > 0 && fields.getThird() != null) {
                        enabled = true;
                    }
                }
                saveButton.setEnabled(enabled);
                break;
            }
            case 1: {
                SaveCaseView view = this.view;
                Event event = (Event) value;
                if (event.getContentIfNotHandled() != null) {
                    view.getBinding().searchNameField.clearFocus();
                }
                break;
            }
            default: {
                SaveCaseView view = this.view;
                Date date = (Date) value;
                if (date == null) {
                    view.getBinding().birthDateText.setText(null);
                } else {
                    view.getBinding().birthDateText.setText(view.dateFormat.format(date.getTime()));
                }
                break;
            }
        }

    }
}
