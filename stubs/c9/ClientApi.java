// Stands in for the Play services measurement SDK's client interface (not served on Maven Central),
// as far as the code's client implements it.
package c9;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface ClientApi {

    void logEventDirect(String origin, String name, Bundle params);

    String getSessionToken();

    String getClientId();

    String getQuickStatus();

    String getDeviceInfo();

    long getNextRequestId();

    void sendPing(String payload);

    void logEvent(String origin, String name, Bundle params);

    List<Bundle> getBundleList(String origin, String name);

    void setUserProperties(Bundle properties);

    int getIntValue(String key);

    Map<String, Object> getProperties(String origin, String name, boolean forAdMob);

    void removeKey(String name);
}
