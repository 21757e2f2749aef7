// Stands in for Firebase Crashlytics' analytics event logger (not served on Maven Central), as far
// as app.delegate.DelegatingHandler names it.
package x5;

import android.os.Bundle;

public final class b_2 {
    public interface a_2 {
        void d(String name, Bundle params);
    }
}
