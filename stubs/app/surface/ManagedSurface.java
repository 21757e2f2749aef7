// Stands in for CameraX's DeferrableSurface as the merged CallbackDispatcher names it: its lock and
// termination completer are private in the served camera-core.
package app.surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ManagedSurface {
    public final Object lock = new Object();
    /**
     * Null until assigned; DeferrableSurface sets its completer on construction.
     */
    public CallbackToFutureAdapter.Completer terminationCallback;
}
