// Guava's ImmutableCollection (its constructor is package-private in the library), with the array
// hooks the code's immutable lists override under their several names.
package app.transport.util;

import java.util.AbstractCollection;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> {

    public abstract int copyIntoArray(Object[] array, int offset);

    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public Object[] backingArray() {
        return internalArray();
    }

    public int arrayStart() {
        return internalArrayStart();
    }

    public int arrayEnd() {
        return internalArrayEnd();
    }

    public int startIndex() {
        return internalArrayStart();
    }

    public int endIndex() {
        return internalArrayEnd();
    }
}
