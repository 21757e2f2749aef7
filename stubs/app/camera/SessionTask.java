// Stands in for the private task of CameraX's CaptureSessionRepository that the lib copy
// app.camera.CameraSessionRegistry runs when the camera is lost: each aborted session is told it
// is closed, as the served one does.
package app.camera;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

import java.util.Set;

public final class SessionTask implements Runnable {
    public final Set<SynchronizedCaptureSession> sessions;

    public SessionTask(Set<SynchronizedCaptureSession> sessions, int kind) {
        this.sessions = sessions;
    }

    @Override
    public void run() {
        for (SynchronizedCaptureSession session : sessions) {
            session.getStateCallback().onClosed(session);
        }
    }
}
