// Stands in for a CameraX capture-session callback as the merged ScreenCallback names it (internal
// to the served camera-camera2): only its one call.
package app.camera2;

import android.hardware.camera2.CameraCaptureSession;

public interface SessionCallback {
    void onSessionEvent(CameraCaptureSession session, int sequenceId, boolean completed);
}
