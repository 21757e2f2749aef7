// Stands in for an ExoPlayer session (internal to the served exoplayer-core) as the merged
// TaskRunner names it: the refresh it posts and its state class.
package player;

public abstract class PlaybackSession {
    public abstract void refresh();

    public static final class State {
        public static final int CLASS_INIT = 0;

        private State() {
        }
    }
}
