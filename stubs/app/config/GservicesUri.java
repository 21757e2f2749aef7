// Stands in for the Play services Gservices contract (not served on Maven Central), as far as
// app.config.GservicesLoader names it: the provider's address.
package app.config;

import android.net.Uri;

public final class GservicesUri {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private GservicesUri() {
    }
}
