/*
 * Shares one Calendar with RangePickerDialog: the constructor caps the picker at the dialog's
 * today and shows that calendar's day, and each change the user makes is written back into the
 * same object, which the dialog reads when OK is pressed.
 */
package app.datepicker;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Picks one day of a range dialog and writes it into that end's calendar; the time of day stays.
 */
public final class DayPickerView extends DatePicker implements DatePicker.OnDateChangedListener {
    public final Calendar calendar;
    public final RangePickerDialog dialog;

    public DayPickerView(Context context, Calendar calendar, RangePickerDialog dialog) {
        super(context);
        this.calendar = calendar;
        this.dialog = dialog;
        // today is read once here, so it must be set before the picker is built.
        setMaxDate(dialog.today.getTimeInMillis());
        refresh();
    }

    /**
     * Shows the calendar's day again after the calendar was changed from outside.
     */
    public void refresh() {
        init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        if (dialog.hapticFeedback) {
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        }
    }
}
