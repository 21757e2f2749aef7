// Stands in for the ExoPlayer session listener that the merged lib copy
// camera.core.MediaExtractorFactory tells of a release (not identified among the served ones).
package session;

public interface Session {
    interface Listener {
        void onReleased();
    }
}
