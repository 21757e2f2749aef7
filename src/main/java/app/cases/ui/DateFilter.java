/*
 * Value type pairing the start and end of a selected date range, with equality, hash and string
 * form built from both dates.
 */
package app.cases.ui;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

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
        DateFilter filter = (DateFilter)other;
        if (!Intrinsics.areEqual(this.startDate, filter.startDate)) {
            return false;
        }
        return Intrinsics.areEqual(this.endDate, filter.endDate) ? true : false;
    }

    /**
     * Combines the hashes as startHash * 31 + endHash, so swapping start and end usually gives a
     * different hash, matching equals, which compares each date only to its counterpart.
     */
    public int hashCode() {
        return this.endDate.hashCode() + this.startDate.hashCode() * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DateFilter(startDate=");
        sb.append(this.startDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(')');
        return sb.toString();
    }
}
