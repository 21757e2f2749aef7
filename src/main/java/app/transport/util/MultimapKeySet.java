/*
 * Live key set of an OwnerMultimap over its backing map: reads go to the map's own key set, while
 * removal also empties the removed key's values and lowers the multimap's total size.
 */
package app.transport.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MultimapKeySet extends AbstractMapView {
    public final OwnerMultimap multimap;

    public MultimapKeySet(final OwnerMultimap multimap, final Map map) {
        super(map);
        this.multimap = multimap;
    }

    @Override
    public final void clear() {
        // Keys are removed one at a time through the iterator rather than by clearing the map, so
        // every removal runs KeyIterator.remove.
        final Iterator<Object> iterator = this.iterator();
        while (true) {
            final KeyIterator keyIterator = (KeyIterator)iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            keyIterator.next();
            keyIterator.remove();
        }
    }

    @Override
    public final boolean containsAll(final Collection<?> collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(@NullableDecl final Object o) {
        // Delegates to the map's key set, so this equals any Set holding the same keys.
        return o == this || this.map.keySet().equals(o);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final Iterator iterator() {
        final Iterator iterator = this.map.entrySet().iterator();
        return new KeyIterator(this, iterator);
    }

    @Override
    public final boolean remove(final Object key) {
        // For a key with 3 values, its collection is detached and emptied, the total drops by 3
        // and true is returned; a key mapped to an empty collection is removed but gives false.
        final Collection collection = this.map.remove(key);
        if (collection == null) {
            return false;
        }
        final int size = collection.size();
        collection.clear();
        OwnerMultimap.decrementTotalSize(this.multimap, size);
        return size > 0;
    }
}
