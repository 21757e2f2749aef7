// CameraX's InitializationException under the name the code uses.
package capture;

public class InitializationException extends androidx.camera.core.InitializationException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
