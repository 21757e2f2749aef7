// Stands in for the Play services measurement event-logging interface (not served on Maven
// Central), as far as app.delegate.DelegatingHandler names it.
package c9;

import android.os.Bundle;

public interface n6_2 {
    void n(String appId, String name, Bundle params);
}
