// Stands in for the CameraX task (internal to the served camera-camera2, merged by R8 with other
// lambdas) that the merged CallbackDispatcher posts to Camera2CameraControl's executor when request
// options are added: run there, it completes the caller's future.
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.control.RequestOptionsControl;

public final class RequestOptionsTask implements Runnable {
    public final RequestOptionsControl control;
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public RequestOptionsTask(RequestOptionsControl control, CallbackToFutureAdapter.Completer completer, int kind) {
        this.control = control;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
