// CameraX's failed immediate future under the name the code uses.
package futures;

import androidx.camera.core.impl.utils.futures.Futures;

import async.PendingFuture;

public final class ImmediateFuture {
    private ImmediateFuture() {
    }

    public static final class Failed<V> extends FutureUtils.Of<V> implements PendingFuture<V> {
        public Failed(Throwable cause) {
            super(Futures.immediateFailedFuture(cause));
        }
    }
}
