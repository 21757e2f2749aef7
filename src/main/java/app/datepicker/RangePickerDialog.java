/*
 * Builds two DayPickerViews over startCalendar and endCalendar, stacks them in a scrolling column
 * and reports both times to callback on OK. The pickers write straight into those calendars, so
 * the reported range is whatever they hold when OK is tapped.
 */
package app.datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.picker.FilterPicker;

import java.util.Calendar;

/**
 * A dialog that picks a start day and an end day and hands them to the callback on OK.
 */
public final class RangePickerDialog extends DialogFragment {
    public FilterPicker.Listener callback;
    /**
     * Example: start is today at 00:00:00.000 and end today at 23:59:59.999, so one day picked for
     * both spans it whole.
     */
    public final Calendar startCalendar = dayBound(0, 0, 0, 0);
    public final Calendar endCalendar = dayBound(23, 59, 59, 999);
    public boolean alternateStyle;
    /**
     * -1 keeps the theme's OK colour; any other value is applied once the dialog shows.
     */
    public int highlightColor = -1;
    public boolean hapticFeedback;
    public boolean dismissOnPause;
    /**
     * Each DayPickerView reads today once as its max date, so set it before onCreateDialog.
     */
    public Calendar today = Calendar.getInstance();
    public DayPickerView startDayView;
    public DayPickerView endDayView;

    private static Calendar dayBound(int hour, int minute, int second, int millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millis);
        return calendar;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        startDayView = new DayPickerView(context, startCalendar, this);
        endDayView = new DayPickerView(context, endCalendar, this);
        LinearLayout days = new LinearLayout(context);
        days.setOrientation(LinearLayout.VERTICAL);
        days.addView(startDayView);
        days.addView(endDayView);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(days);
        AlertDialog dialog = new AlertDialog.Builder(context, alternateStyle
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setView(scrollView)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (shown, which) -> {
                    if (callback != null) {
                        callback.onRangeSelected(startCalendar.getTime(), endCalendar.getTime());
                    }
                })
                .create();
        if (highlightColor != -1) {
            // The button exists only after the dialog shows, so its colour is set in the show
            // listener rather than right after create().
            dialog.setOnShowListener(shown -> dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(highlightColor));
        }
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing here drops the picked days without calling callback, as only OK reports them.
        if (dismissOnPause) {
            dismiss();
        }
    }
}
