/*
 * Adds only the RandomAccess marker to WrappedList, passing the OwnerMultimap, object, list and
 * parent WrappedCollection straight to its constructor.
 */
package app.transport.util;

import app.encoding.WrappedCollection;
import app.encoding.WrappedList;

import java.util.List;
import java.util.RandomAccess;

public final class ListOwnerView extends WrappedList implements RandomAccess {
    public ListOwnerView(final OwnerMultimap ownerMultimap, final Object o, final List list, final WrappedCollection wrappedCollection) {
        super(ownerMultimap, o, list, wrappedCollection);
    }
}
