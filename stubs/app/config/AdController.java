// Stands in for the Play services measurement SDK proxy (not served on Maven Central): its service,
// the executor its tasks run on, a request counter and the direct event path.
package app.config;

import android.os.Bundle;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdController {
    public AnalyticsService service;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public long counter;

    public void sendEvent(String origin, String name, Bundle params) {
    }
}
