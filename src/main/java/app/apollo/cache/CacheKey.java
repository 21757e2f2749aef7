/*
 * Wraps a string in a value object whose equality, hash code and text form all come from that
 * string, so two instances made from equal strings act as the same map key.
 */
package app.apollo.cache;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey {
    public static final CacheKey EMPTY = new CacheKey("");
    public final String key;

    public CacheKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return this.key;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        String key = this.key;
        // Any argument that is not a CacheKey, null included, is compared as a null key, so it
        // never equals an instance holding a non-null key.
        if (!(other instanceof CacheKey)) {
            other = null;
        }
        CacheKey cacheKey = (CacheKey) other;
        return Intrinsics.areEqual(key, cacheKey != null ? cacheKey.key : null);
    }
}
