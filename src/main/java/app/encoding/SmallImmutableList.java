package app.encoding;

import app.transport.util.ImmutableList;

import com.google.common.base.Preconditions;
import java.util.Objects;

public final class SmallImmutableList<E> extends ImmutableList<E> {
    /**
     * Shared empty list with a zero-length array and a length of 0.
     */
    public static final ImmutableList<Object> EMPTY = new SmallImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * Only the first length slots of the array count as elements. The array is stored as given, not
     * copied.
     */
    public SmallImmutableList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final E get(int index) {
        // Indices at or beyond length are rejected, even when the array itself is longer.
        Preconditions.checkElementIndex(index, this.length, "index");
        Object element = this.elements[index];
        // A null slot inside the range throws NullPointerException.
        Objects.requireNonNull(element);
        return (E) element;
    }

    @Override
    public final int copyIntoArray(Object[] array, int offset) {
        // Writes from index offset of array and returns the index after the last element written.
        System.arraycopy(this.elements, 0, array, offset, this.length);
        return offset + this.length;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
