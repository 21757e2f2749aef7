// Stands in for ExoPlayer's SlidingPercentile samples (private there) as the merged lib copy
// app.camera.SortComparator orders them; the index order is that comparator's.
package stats;

import java.util.Comparator;

import app.camera.SortComparator;

public final class SampleWindow {
    public static final Comparator<Sample> INDEX_ORDER = SortComparator.BYTE_VALUE;

    private SampleWindow() {
    }

    public static final class Sample {
        public int index;
    }
}
