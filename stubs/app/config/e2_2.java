// Stands in for the Play services configuration loader interface (not served on Maven Central), as
// far as app.delegate.DelegatingHandler names it.
package app.config;

import java.util.Map;

public interface e2_2 {
    Map<String, String> a();
}
