/*
 * Wraps a computation so that it runs at most once. The execute method calls the subclass's
 * compute on the first call and throws IllegalStateException on every later call. It rewraps any
 * Exception from compute as an ApolloException. The nested factory builds operations that just
 * hand back a value given up front.
 */
package app.apollo.cache;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.apollographql.apollo.exception.ApolloException;

public abstract class CacheOperation<T> {

    public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);
    public final AtomicBoolean executed;

    public abstract T compute();

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * The returned operation yields t unchanged, and because execute is final it is still
         * single-use.
         */
        public final <T> CacheOperation<T> of(final T t) {
            return new CacheOperation<T>(NoOpExecutor.INSTANCE) {
                @Override
                public T compute() {
                    return t;
                }
            };
        }
    }

    public CacheOperation(Executor executor) {
        new AtomicReference<>();
        this.executed = new AtomicBoolean();
    }

    public final T execute() {
        // compareAndSet flips the flag atomically, so among concurrent callers only one runs
        // compute. The flag is never reset, so even after compute has failed, later calls get the
        // IllegalStateException.
        if (this.executed.compareAndSet(false, true)) {
            try {
                return compute();
            } catch (Exception e) {
                throw new ApolloException("Failed to perform store operation", e);
            }
        } else {
            throw new IllegalStateException("Already Executed".toString());
        }
    }
}
