// Stands in for Firebase's analytics connector (not served on Maven Central), as far as
// app.delegate.DelegatingHandler names it.
package oa;

import android.os.Bundle;

public interface a_2 {
    void b(String origin, String name, Bundle params);
}
