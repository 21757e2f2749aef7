// Guava's AbstractMapBasedMultimap.WrappedList (package-private in the library): a wrapped
// collection over a List.
package app.encoding;

import java.util.List;

public class WrappedList extends WrappedCollection {

    public WrappedList(CollectionOwner owner, Object key, List delegate, WrappedCollection ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
