// Stands in for the no-op callback of CameraX's CameraCaptureSessionStateCallbacks (private in the
// served camera-camera2) as the lib copy app.camera.Camera2SessionConfigurer makes it.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public final class DefaultSessionCallback extends CameraCaptureSession.StateCallback {
    @Override
    public void onConfigured(CameraCaptureSession session) {
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }
}
