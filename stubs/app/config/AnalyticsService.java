// Stands in for the Play services measurement service interface (not served on Maven Central), as
// far as the code's measurement tasks call it.
package app.config;

import o8.ObjectWrapper;

public interface AnalyticsService {

    void generateEventId(ScreenInfo receiver);

    void getCachedAppInstanceId(ScreenInfo receiver);

    void getCurrentScreenClass(ScreenInfo receiver);

    void onActivityPaused(ObjectWrapper<?> activity, long timestamp);

    void onActivityStopped(ObjectWrapper<?> activity, long timestamp);

    void endAdUnitExposure(String adUnitId, long timestamp);
}
