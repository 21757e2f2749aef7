/*
 * One provider lives in InstanceHolder, initialised by the JVM on first use; its Handlers are
 * bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Provider;

/**
 * Each get() returns a new Handler on the main looper, where ProcessingViewModel posts the upload's
 * results.
 */
public final class ProcessingDependencyFactory implements Provider<Handler> {

    @Override
    public Handler get() {
        return new Handler(Looper.getMainLooper());
    }

    public static final class InstanceHolder {
        public static final ProcessingDependencyFactory INSTANCE = new ProcessingDependencyFactory();
    }
}
