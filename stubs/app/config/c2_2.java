// Stands in for the Play services configuration content query (not served on Maven Central), as
// far as app.delegate.DelegatingHandler names it: the resolver, the content address and the
// key/value columns it reads.
package app.config;

import android.content.ContentResolver;
import android.net.Uri;

public final class c2_2 {
    public static final String[] h = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;

    public c2_2(ContentResolver a, Uri b) {
        this.a = a;
        this.b = b;
    }
}
