// Stands in for the no-op callback of CameraX's CameraDeviceStateCallbacks (private in the served
// camera-camera2) as the lib copy app.camera.Camera2SessionConfigurer makes it.
package app.camera;

import android.hardware.camera2.CameraDevice;

public final class DefaultDeviceCallback extends CameraDevice.StateCallback {
    @Override
    public void onOpened(CameraDevice camera) {
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
    }

    @Override
    public void onError(CameraDevice camera, int error) {
    }
}
