// The key iterator of Guava's AbstractMapBasedMultimap.KeySet (package-private in the library):
// removing a key clears its values and takes their count off the multimap.
package app.transport.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeyIterator implements Iterator {
    public final MultimapKeySet keySet;
    public final Iterator entryIterator;
    public Map.Entry entry;

    public KeyIterator(MultimapKeySet keySet, Iterator entryIterator) {
        this.keySet = keySet;
        this.entryIterator = entryIterator;
    }

    @Override
    public boolean hasNext() {
        return entryIterator.hasNext();
    }

    @Override
    public Object next() {
        entry = (Map.Entry) entryIterator.next();
        return entry.getKey();
    }

    @Override
    public void remove() {
        Collection values = (Collection) entry.getValue();
        entryIterator.remove();
        OwnerMultimap.decrementTotalSize(keySet.multimap, values.size());
        values.clear();
        entry = null;
    }
}
