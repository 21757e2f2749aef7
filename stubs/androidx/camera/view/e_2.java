// Stands in for camera-view's TextureViewImplementation (package-private in the served camera-view)
// as the merged CallbackDispatcher names it: the completer waiting for the next frame.
package androidx.camera.view;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public class e_2 {
    public final AtomicReference<CallbackToFutureAdapter.Completer<Void>> nextFrameCompleter = new AtomicReference<>();
}
