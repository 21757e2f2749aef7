package app.apollo.cache;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey {
    /**
     * A shared instance for comparisons. It equals any CacheKey built from the same string.
     */
    public static final CacheKey EMPTY = new CacheKey("");
    public final String key;

    public CacheKey(String str) {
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
     * Equal only to another CacheKey with the same key string. A CacheReference with the same
     * string is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        String str = this.key;
        if (!(obj instanceof CacheKey)) {
            obj = null;
        }
        CacheKey cacheKey = (CacheKey) obj;
        return Intrinsics.areEqual(str, cacheKey != null ? cacheKey.key : null);
    }
}
