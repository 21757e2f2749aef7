// Stands in for the CameraX task (internal to the served camera-camera2, merged by R8 with other
// lambdas) that the merged ViewCallback posts to the camera control's executor to trigger autofocus:
// run there, it completes the caller's future.
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ControlTask implements Runnable {
    public final CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public ControlTask(CameraControl control, CallbackToFutureAdapter.Completer completer, int kind) {
        this.control = control;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
