// Stands in for the options of CameraX's Camera2ImplConfig as the lib copy
// app.camera.Camera2SessionConfigurer reads them.
package settings;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import camera.core.Config;

public final class Camera2Config {
    public static final Config.Option<Integer> TEMPLATE_TYPE =
            new Config.Option<>("camera2.captureRequest.templateType");
    public static final Config.Option<CameraDevice.StateCallback> DEVICE_STATE_CALLBACK =
            new Config.Option<>("camera2.cameraDevice.stateCallback");
    public static final Config.Option<CameraCaptureSession.StateCallback> SESSION_STATE_CALLBACK =
            new Config.Option<>("camera2.cameraCaptureSession.stateCallback");
    public static final Config.Option<CameraCaptureSession.CaptureCallback> CAPTURE_CALLBACK =
            new Config.Option<>("camera2.cameraCaptureSession.captureCallback");
    public static final Config.Option<EventCallbacks> EVENT_CALLBACKS =
            new Config.Option<>("camera2.cameraEvent.callback");

    /**
     * The constructor is private here, so this stub cannot be instantiated, unlike CameraX's
     * Camera2ImplConfig, which is constructed around a given Config.
     */
    private Camera2Config() {
    }
}
