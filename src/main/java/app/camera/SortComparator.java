/*
 * Orders several unrelated element types with one Comparator class: each constant fixes a mode,
 * and compare() casts both arguments to the type that mode expects before comparing. Mode 0
 * compares Size areas, 1 compares TrackSelector candidates, 2 compares layout entries by
 * info.order, and 4 compares samples by index. Any mode above 3 takes the sample branch.
 */
package app.camera;

import android.util.Size;

import java.util.Comparator;

import com.google.common.collect.ComparisonChain;
import selection.TrackSelector;
import stats.SampleWindow;
import text.Layout;

public final class SortComparator implements Comparator {
    public static final SortComparator AH_VALUE = new SortComparator(0);
    public static final SortComparator INT_VALUE = new SortComparator(1);
    public static final SortComparator ORDINAL_VALUE = new SortComparator(2);
    public static final SortComparator PERCENTAGE_VALUE = new SortComparator(3);
    public static final SortComparator BYTE_VALUE = new SortComparator(4);
    public final int m_i_sort_mode;

    public SortComparator(int mode) {
        this.m_i_sort_mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int mode = this.m_i_sort_mode;
        if (mode == 0) {
            Size size = (Size) obj;
            Size size2 = (Size) obj2;
            // Areas are multiplied as long so that large sizes cannot overflow int, and signum
            // keeps the result in -1..1. Example: 1920x1080 (2073600) against 1280x720 (921600)
            // gives 1.
            return Long.signum((long) size.getWidth() * size.getHeight() - (long) size2.getWidth() * size2.getHeight());
        } else if (mode == 1) {
            TrackSelector.Candidate first = (TrackSelector.Candidate) obj;
            TrackSelector.Candidate second = (TrackSelector.Candidate) obj2;
            // Ascending by rank, then by subRank, then by preferred with false ordered before
            // true.
            return ComparisonChain.start().compare(first.rank, second.rank).compare(first.subRank, second.subRank).compareFalseFirst(first.preferred, second.preferred).result();
        } else if (mode == 2) {
            Layout.Entry first = (Layout.Entry) obj;
            Layout.Entry second = (Layout.Entry) obj2;
            return Integer.compare(first.info.order, second.info.order);
        } else if (mode == 3) {
            Integer first = (Integer) obj;
            Integer second = (Integer) obj2;
            return 0;
        } else {
            SampleWindow.Sample first = (SampleWindow.Sample) obj;
            SampleWindow.Sample second = (SampleWindow.Sample) obj2;
            // Ascending by sample index.
            return first.index - second.index;
        }
    }
}
