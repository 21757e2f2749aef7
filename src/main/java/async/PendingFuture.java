// Guava's ListenableFuture under the name the code uses.
package async;

public interface PendingFuture<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
