// Stands in for the Play services measurement task that logs one event (not served on Maven
// Central), as far as app.delegate.DelegatingHandler names it.
package c9;

import android.os.Bundle;

public final class l5_2 implements Runnable {
    public final Object logger;
    public final String appId;
    public final Bundle params;

    public l5_2(Object logger, String appId, Bundle params) {
        this.logger = logger;
        this.appId = appId;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
