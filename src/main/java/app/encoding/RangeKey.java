/*
 * Value key holding a Token and an Integer read from a GservicesLoader's source and state fields;
 * equality and hashing depend on just these two.
 */
package app.encoding;

import app.config.GservicesLoader;
import com.google.common.base.Objects;
import java.util.Arrays;

public final class RangeKey {
    public final Token owner;
    public final Integer index;
    public RangeKey(GservicesLoader loader) {
        // The casts throw ClassCastException when source is not a Token or state is not an
        // Integer.
        this.owner = (Token) loader.source;
        this.index = (Integer) loader.state;
    }
    /**
     * The two trailing nulls are constant, so the hash varies only with owner and index, in step
     * with equals; Objects.equal also treats two null owners as equal.
     */
    @Override public int hashCode() { return Arrays.hashCode(new Object[]{owner, index, null, null}); }
    @Override public boolean equals(Object other) {
        return (other == this) || ((other instanceof RangeKey)
                && Objects.equal(owner, ((RangeKey) other).owner)
                && Objects.equal(index, ((RangeKey) other).index)
                && Objects.equal(null, null)
                && Objects.equal(null, null));
    }
}
