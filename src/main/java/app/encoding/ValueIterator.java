// The values iterator of Guava's CompactHashMap (package-private in the library), over the
// entries it holds by index.
package app.encoding;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ValueIterator implements Iterator<Object> {
    public final MapHolder owner;
    public int index;

    public ValueIterator(MapHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean hasNext() {
        return index < owner.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return owner.valueAt(index++);
    }
}
