package app.encoding;

import app.config.GservicesLoader;
import app.util.Equality;
import java.util.Arrays;

public final class RangeKey {
    public final Token owner;
    public final Integer index;
    /**
     * Throws ClassCastException unless source is a Token and state is an Integer.
     */
    public RangeKey(GservicesLoader loader) {
        this.owner = (Token) loader.source;
        this.index = (Integer) loader.state;
    }
    /**
     * Hash covers owner and index plus two constant null slots.
     */
    @Override public int hashCode() { return Arrays.hashCode(new Object[]{owner, index, null, null}); }
    @Override public boolean equals(Object other) {
        return (other == this) || ((other instanceof RangeKey)
                && Equality.equal(owner, ((RangeKey) other).owner)
                && Equality.equal(index, ((RangeKey) other).index)
                && Equality.equal(null, null)
                && Equality.equal(null, null));
    }
}
