// Stands in for the Play services measurement service interface (not served on Maven Central), as
// far as the code's measurement tasks call it.
package app.config;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AnalyticsService {

    void generateEventId(BundleReceiver receiver);

    void getCachedAppInstanceId(BundleReceiver receiver);

    void getCurrentScreenClass(BundleReceiver receiver);

    void onActivityPaused(IObjectWrapper activity, long timestamp);

    void onActivityStopped(IObjectWrapper activity, long timestamp);

    void endAdUnitExposure(String adUnitId, long timestamp);
}
