// Stands in for an ExoPlayer listener that the merged CallbackDispatcher hands an error to (internal
// to the served exoplayer-core).
package app.player;

public final class PlayerSession {
    private PlayerSession() {
    }

    public interface Listener {
        void onError(Exception error);
    }
}
