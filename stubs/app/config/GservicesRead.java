// Stands in for the Play services read that app.config.GservicesLoader hands to AsyncTasks (not
// served on Maven Central): the value of one key from the Gservices provider, or null.
package app.config;

import android.content.Context;
import android.database.Cursor;

import java.util.concurrent.Callable;

public final class GservicesRead implements Callable<String> {
    private final GservicesLoader loader;
    private final String key;

    public GservicesRead(GservicesLoader loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    @Override
    public String call() {
        Cursor cursor = ((Context) loader.source).getContentResolver().query(GservicesUri.CONTENT_URI, null, null, new String[]{key}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }
}
