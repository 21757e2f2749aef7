// CameraX's SynchronizedCaptureSession under the name the code uses.
package app.camera;

public interface CaptureSession extends androidx.camera.camera2.internal.SynchronizedCaptureSession {
}
