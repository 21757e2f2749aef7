// Guava's AbstractMapBasedMultimap as its key set reaches it; the code's app.encoding.CollectionOwner.
package app.transport.util;

import app.encoding.CollectionOwner;
import java.util.Map;

public abstract class OwnerMultimap extends CollectionOwner {

    public OwnerMultimap(Map map) {
        super(map);
    }

    public static void decrementTotalSize(OwnerMultimap multimap, int count) {
        CollectionOwner.decrementSizeBy(multimap, count);
    }
}
