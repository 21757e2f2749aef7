// Stands in for a CameraX capture session (internal to the served camera-camera2) as the merged
// ViewCallback names it: its lock and release completer.
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class SRendererNode {
    public final Object lock = new Object();
    public CallbackToFutureAdapter.Completer releaseCompleter;
}
