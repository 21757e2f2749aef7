// CameraX's Futures.immediateFuture under the name the code uses.
package futures;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import async.PendingFuture;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static <V> PendingFuture<V> immediateFuture(V value) {
        return new Of<>(Futures.immediateFuture(value));
    }

    static class Of<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V>
            implements PendingFuture<V> {
        Of(ListenableFuture<V> future) {
            super(future);
        }
    }
}
