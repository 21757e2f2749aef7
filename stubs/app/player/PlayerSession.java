// Stands in for a listener of a library merged by R8 that the merged CallbackDispatcher hands an
// error to (not identified among the served libraries' public types).
package app.player;

public final class PlayerSession {
    private PlayerSession() {
    }

    public interface Listener {
        void onError(Exception error);
    }
}
