// concurrent-futures' CallbackToFutureAdapter under the name the code uses; its Completer is final,
// so ResultCallback holds one and hands its result on.
package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FutureBridge {
    private FutureBridge() {
    }

    public static final class ResultCallback {
        public final CallbackToFutureAdapter.Completer<Object> completer;

        public ResultCallback(CallbackToFutureAdapter.Completer<Object> completer) {
            this.completer = completer;
        }

        public boolean complete(Object value) {
            return completer.set(value);
        }
    }
}
