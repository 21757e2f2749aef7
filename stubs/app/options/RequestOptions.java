// Stands in for CameraX's Camera2ImplConfig as the lib copy app.camera.Camera2ZoomCallback names
// its builder (final in the served camera-camera2); nothing is called on it.
package app.options;

public final class RequestOptions {
    private RequestOptions() {
    }

    /**
     * Empty, whereas Camera2ImplConfig.Builder sets capture-request options.
     */
    public static final class RequestOptionsBuilder {
    }
}
