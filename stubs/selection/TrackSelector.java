// Stands in for a track candidate of ExoPlayer's DefaultTrackSelector (private there) as the merged
// lib copy app.camera.SortComparator orders it.
package selection;

public final class TrackSelector {
    private TrackSelector() {
    }

    public static final class Candidate {
        public int rank;
        public int subRank;
        public boolean preferred;
    }
}
