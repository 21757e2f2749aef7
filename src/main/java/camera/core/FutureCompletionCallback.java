/*
 * Bridges a list-valued future to a CallbackToFutureAdapter completer. On success it copies the
 * list, drops nulls if asked, and completes with the copy. On failure it completes with an empty
 * list instead of an exception. Either way the paired timeout future is cancelled afterwards.
 */
package camera.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class FutureCompletionCallback implements androidx.camera.core.impl.utils.futures.FutureCallback {

    public final boolean removeNulls;
    public final CallbackToFutureAdapter.Completer completer;
    public final ScheduledFuture timeoutFuture;

    public FutureCompletionCallback(boolean removeNulls, CallbackToFutureAdapter.Completer completer,
                                    ScheduledFuture timeoutFuture) {
        this.removeNulls = removeNulls;
        this.completer = completer;
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public void onSuccess(Object value) {
        List result = (List) value;

        // Copying gives removeAll a mutable list and leaves the incoming list untouched.
        result = new ArrayList(result);
        if (removeNulls) {
            // Removes every null entry, since removeAll tests each element against the singleton
            // set.
            result.removeAll(Collections.singleton(null));
        }
        completer.set(result);
        timeoutFuture.cancel(true);
    }

    @Override
    public void onFailure(Throwable throwable) {
        completer.set(Collections.unmodifiableList(Collections.emptyList()));
        timeoutFuture.cancel(true);
    }
}
