/*
 * Wraps the items iterator of a StringCollection or a ValueList as a read-only iterator of
 * strings. Each constructor records its source type in kind, 0 or 1, but every method behaves the
 * same for both kinds and delegates to the wrapped iterator.
 */
package app.config2;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final int kind;
    public final Object source;
    public final Iterator iterator;

    public StringIterator(StringCollection collection) {
        this.kind = 0;
        this.source = collection;
        this.iterator = collection.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0: return this.iterator.hasNext();
            default: return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // An element that is not a String makes this cast throw ClassCastException.
                String element = (String) this.iterator.next();
                return element;
            default:
                String element2 = (String) this.iterator.next();
                return element2;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                // Removal is refused for both kinds, so the source can't be changed through this
                // iterator.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public StringIterator(app.common.ValueList valueList) {
        this.kind = 1;
        this.source = valueList;
        this.iterator = valueList.items.iterator();
    }
}
