// Stands in for a listener type of a library merged by R8 that the merged CallbackDispatcher
// implements but never calls through (not identified among the served libraries' public types).
package app.capture;

public final class CaptureUseCase {
    private CaptureUseCase() {
    }

    public static final class Pipeline {
        private Pipeline() {
        }

        public interface Listener {
        }
    }
}
