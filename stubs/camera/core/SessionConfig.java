// Stands in for CameraX's SessionConfig as the lib copy app.camera.Camera2SessionConfigurer names it
// (its fields are private in the served camera-core).
package camera.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    public final List<CameraDevice.StateCallback> deviceStateCallbacks = new ArrayList<>();
    public final List<CameraCaptureSession.StateCallback> sessionStateCallbacks = new ArrayList<>();
    public final CaptureConfig captureConfig = new CaptureConfig();

    public static SessionConfig defaultConfig() {
        return new SessionConfig();
    }

    public interface OptionUnpacker {
        void configure(UseCaseConfig<?> useCaseConfig, Builder builder);
    }

    public static class Builder {
        public final List<CameraDevice.StateCallback> deviceStateCallbacks = new ArrayList<>();
        public final List<CameraCaptureSession.StateCallback> sessionStateCallbacks = new ArrayList<>();
        public final CaptureConfig.Builder captureBuilder = new CaptureConfig.Builder();

        /**
         * Only the repeating capture builder gets the callback here, and a duplicate is skipped;
         * CameraX's builder also records it for single captures.
         */
        public void addCaptureCallback(CaptureCallback callback) {
            if (!captureBuilder.callbacks.contains(callback)) {
                captureBuilder.callbacks.add(callback);
            }
        }
    }
}
