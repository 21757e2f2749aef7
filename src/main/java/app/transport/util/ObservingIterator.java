/*
 * Iterates one WrappedCollection's backing collection and fails fast if the wrapper swaps it: each
 * hasNext and next first checks that the owner still holds the collection captured at
 * construction, and remove keeps the owner's counts in step.
 */
package app.transport.util;

import app.encoding.CollectionOwner;
import app.encoding.WrappedCollection;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class ObservingIterator implements Iterator {
    public final Collection expectedCollection;
    public final WrappedCollection owner;
    public final Iterator delegate;

    public ObservingIterator(final WrappedCollection owner) {
        this.owner = owner;
        this.expectedCollection = owner.delegate;
        if (this.expectedCollection instanceof List) {
            this.delegate = ((List)this.expectedCollection).listIterator();
        }
        else {
            this.delegate = this.expectedCollection.iterator();
        }
    }

    /**
     * The given iterator is used as is; only the backing collection to watch is taken from owner.
     */
    public ObservingIterator(final WrappedCollection owner, final Iterator delegate) {
        this.owner = owner;
        this.expectedCollection = owner.delegate;
        this.delegate = delegate;
    }

    /**
     * The owner may refresh its backing collection first, and a replaced collection, compared by
     * identity, throws ConcurrentModificationException.
     */
    public final void validate() {
        this.owner.refreshIfEmpty();
        if (this.owner.delegate != this.expectedCollection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        this.validate();
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        this.validate();
        return this.delegate.next();
    }

    @Override
    public final void remove() {
        // Unlike next and hasNext, this skips validate.
        this.delegate.remove();
        CollectionOwner.decrementSize(this.owner.owner);
        this.owner.removeIfEmpty();
    }
}
