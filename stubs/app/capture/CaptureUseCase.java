// Stands in for a listener type of a library merged by R8 that the merged CallbackDispatcher
// implements but never calls through (not identified among the served libraries' public types),
// with the defaults app.camera.TaskRunnable reads.
package app.capture;

public final class CaptureUseCase {
    /** The defaults that the merged lib copy app.camera.TaskRunnable reads and does not use. */
    public static final AppConfig DEFAULT = new AppConfig();

    private CaptureUseCase() {
    }

    public static final class AppConfig {
    }

    public static final class Pipeline {
        private Pipeline() {
        }

        public interface Listener {
        }
    }
}
