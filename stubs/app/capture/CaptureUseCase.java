// Stands in for a CameraX capture-pipeline listener type that the merged CallbackDispatcher
// implements but never calls through (internal to the served camera-core).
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
