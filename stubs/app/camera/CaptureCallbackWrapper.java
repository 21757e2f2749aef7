// Stands in for CameraX's CaptureCallbackContainer (typed for the served camera-core's callback) as
// the lib copy app.camera.Camera2SessionConfigurer wraps a Camera2 capture callback in the copy
// camera.core.CaptureCallback.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import camera.core.CaptureCallback;

public final class CaptureCallbackWrapper extends CaptureCallback {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        this.captureCallback = captureCallback;
    }
}
