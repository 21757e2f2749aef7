/*
 * Holds a string key as a value object whose equality, hash code and toString all derive from that
 * key. It is a separate type, so a CacheReference never equals a CacheKey built from the same
 * string.
 */
package app.apollo.cache;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class CacheReference {
    public final String key;

    static {
        // The compiled pattern is not kept.
        Pattern.compile("ApolloCacheReference\\{(.*)\\}");
    }

    public CacheReference(String key) {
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
        // A non-CacheReference argument becomes null and is compared as a null key.
        if (!(other instanceof CacheReference)) {
            other = null;
        }
        CacheReference cacheReference = (CacheReference) other;
        return Intrinsics.areEqual(key, cacheReference != null ? cacheReference.key : null);
    }
}
