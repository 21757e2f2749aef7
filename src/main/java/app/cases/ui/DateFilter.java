package app.cases.ui;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a date range. Two filters are equal when both the start and end dates are equal.
 */
public final class DateFilter {
    public final Date endDate;
    public final Date startDate;

    public DateFilter(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateFilter)) {
            return false;
        }
        DateFilter other2 = (DateFilter)other;
        if (!Intrinsics.areEqual(this.startDate, other2.startDate)) {
            return false;
        }
        return Intrinsics.areEqual(this.endDate, other2.endDate) ? true : false;
    }

    public int hashCode() {
        // equals tolerates null dates, but this hash needs both dates non-null or it throws
        // NullPointerException.
        return this.endDate.hashCode() + this.startDate.hashCode() * 31;
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder("DateFilter(startDate=");
        sb2.append(this.startDate);
        sb2.append(", endDate=");
        sb2.append(this.endDate);
        sb2.append(')');
        return sb2.toString();
    }
}
