// Stands in for the private task of CameraX's CaptureSessionRepository that the lib copy
// app.camera.CameraSessionRegistry runs when the camera is lost: each aborted session is told it
// is closed, as the served one does.
package app.camera;

import java.util.Set;

public final class SessionTask implements Runnable {
    public final Set<CaptureSession> sessions;

    public SessionTask(Set<CaptureSession> sessions, int kind) {
        this.sessions = sessions;
    }

    @Override
    public void run() {
        for (CaptureSession session : sessions) {
            session.getStateCallback().onClosed(session);
        }
    }
}
