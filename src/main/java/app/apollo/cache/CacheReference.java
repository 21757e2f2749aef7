package app.apollo.cache;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash follow the key string, as in CacheKey.
 */
public final class CacheReference {
    public final String key;

    static {
        // The compiled pattern is not kept.
        Pattern.compile("ApolloCacheReference\\{(.*)\\}");
    }

    public CacheReference(String str) {
        this.key = str;
    }

    @Override
    public String toString() {
        return this.key;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    /**
     * Equal only to a CacheReference with the same key. A CacheKey with the same string is never
     * equal, so the two types cannot be mixed in one set or map lookup.
     */
    @Override
    public boolean equals(Object obj) {
        String str = this.key;
        if (!(obj instanceof CacheReference)) {
            obj = null;
        }
        CacheReference cacheReference = (CacheReference) obj;
        return Intrinsics.areEqual(str, cacheReference != null ? cacheReference.key : null);
    }
}
