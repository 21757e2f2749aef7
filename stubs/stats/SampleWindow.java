// Stands in for ExoPlayer's SlidingPercentile samples (private there) as the merged lib copy
// app.camera.SortComparator orders them.
package stats;

public final class SampleWindow {
    private SampleWindow() {
    }

    public static final class Sample {
        public int index;
    }
}
