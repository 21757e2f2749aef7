// Stands in for an ExoPlayer session (internal to the served exoplayer-core) as the merged
// TaskRunner names it: the refresh it posts.
package player;

public abstract class PlaybackSession {
    public abstract void refresh();
}
