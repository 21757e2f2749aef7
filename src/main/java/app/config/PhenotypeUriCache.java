/*
 * Builds the phenotype content URI for the measurement package and caches it in a static ArrayMap.
 * The class lock guards the map, so concurrent callers create and store the URI only once.
 */
package app.config;

import android.net.Uri;

import androidx.collection.ArrayMap;

public final class PhenotypeUriCache {
    public static final ArrayMap<String, Uri> URI_CACHE = new ArrayMap<>();

    // Always resolves the measurement package, whatever the argument.
    public static synchronized Uri uriFor(String str) {
        Uri uri;
        // The block takes the same lock that the synchronized method already holds; Java locks are
        // reentrant, so this does not deadlock.
        synchronized (PhenotypeUriCache.class) {
            uri = (Uri) URI_CACHE.getOrDefault("com.google.android.gms.measurement", null);
            if (uri == null) {
                String valueOf = String.valueOf(Uri.encode("com.google.android.gms.measurement"));
                // The encoded package name is appended after the phenotype provider path, and the
                // URI is stored so later calls skip parsing.
                uri = Uri.parse(valueOf.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(valueOf) : new String("content://com.google.android.gms.phenotype/"));
                URI_CACHE.put("com.google.android.gms.measurement", uri);
            }
        }
        return uri;
    }
}
