// Stands in for the Play services helper (not served on Maven Central) that
// app.config.GservicesLoader reads through: runs the read, and on a SecurityException runs it again
// with the app's own binder identity.
package app.common;

import android.os.Binder;

import java.util.concurrent.Callable;

public final class AsyncTasks {
    private AsyncTasks() {
    }

    public static <V> V call(Callable<V> read) {
        try {
            try {
                return read.call();
            } catch (SecurityException e) {
                long identity = Binder.clearCallingIdentity();
                try {
                    return read.call();
                } finally {
                    Binder.restoreCallingIdentity(identity);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
