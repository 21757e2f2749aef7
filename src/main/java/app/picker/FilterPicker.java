package app.picker;

import java.util.Date;

/**
 * A picker of a date range.
 */
public interface FilterPicker {

    /**
     * Receives the picked range: the start day from its first moment, the end day to its last.
     */
    interface Listener {
        void onRangeSelected(Date startDate, Date endDate);
    }
}
