// Stands in for the Play services Gservices change observer (not served on Maven Central) that
// app.config.GservicesLoader registers; values are read afresh on every call, so a change needs
// no action here.
package app.config;

import android.database.ContentObserver;

public final class GservicesObserver extends ContentObserver {
    public GservicesObserver(int kind) {
        super(null);
    }
}
