/*
 * Bridges a DatePickerDialog to the SaveCaseView, writing to its view model's birthDate rather
 * than to any widget.
 */
package app.cases.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import co.gallara.smileplus.ui.cases.SaveCaseView;

import java.util.Calendar;
import java.util.Date;

/**
 * Stores the date picked in the dialog in the view model's birthDate.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final SaveCaseView view;

    public DateSetListener(SaveCaseView view) {
        this.view = view;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        SaveCaseView view = this.view;
        Calendar calendar = Calendar.getInstance();
        // DatePicker and Calendar both count months from zero, so month passes through unchanged;
        // the time-of-day fields keep the current time taken by getInstance.
        calendar.set(year, month, dayOfMonth);
        Date birthDate = calendar.getTime();
        view.getViewModel().birthDate.setValue(birthDate);
    }
}
