/*
 * Parks up to 25 cases in an LRU cache under random UUID keys; putCase returns the key and getCase
 * looks it back up, throwing IllegalArgumentException once the entry is evicted or never existed.
 */
package app.casedata;

import android.util.LruCache;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class CaseCache {
    public final LruCache<String, Case> cache = new LruCache<>(25);

    public final String putCase(Case cse) {
        Intrinsics.checkNotNullParameter(cse, "case");

        String uniqueId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uniqueId, "uniqueId");
        cache.put(uniqueId, cse);

        return uniqueId;
    }

    public final Case getCase(String cacheId) {
        Case cse = cache.get(cacheId);

        if (cse == null) {
            throw new IllegalArgumentException("No case found for cacheId " + cacheId);
        }

        return cse;
    }

}
