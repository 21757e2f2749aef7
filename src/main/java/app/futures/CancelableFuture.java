// Guava's ListenableFuture under the name the code uses.
package app.futures;

public interface CancelableFuture<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
