// Stands in for the result receiver of the Play services measurement SDK (not served on Maven
// Central): the bundle a task hands back, waited for with a time limit.
package app.config;

import android.os.Bundle;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BundleReceiver {
    private final CountDownLatch done = new CountDownLatch(1);
    private Bundle result;

    public void setValue(Bundle bundle) {
        onResult(bundle);
    }

    public void onResult(Bundle bundle) {
        result = bundle;
        done.countDown();
    }

    public Bundle awaitBundle(long millis) {
        try {
            done.await(millis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
        return result;
    }

    public String awaitString(long millis) {
        return cast(awaitBundle(millis), String.class);
    }

    public static <T> T cast(Bundle bundle, Class<T> type) {
        Object value = bundle == null ? null : bundle.get("r");
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
