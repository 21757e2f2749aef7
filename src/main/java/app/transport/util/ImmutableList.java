/*
 * Base for read-only lists built only on size() and get(int), neither of which is defined here:
 * search, equality, hashing, copying and iteration all loop over indexes through those two calls.
 * The index-based add, addAll, remove and set throw UnsupportedOperationException. Non-empty lists
 * are iterated by ListIterator2 instances over this list, and subList returns this list, the
 * shared empty list or a SubListView.
 */
package app.transport.util;

import app.encoding.ListIterator2;
import app.encoding.SmallImmutableList;
import app.encoding.SubListView;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    /**
     * One shared iterator serves every empty instance, so an empty list never allocates a new
     * iterator. Its list is a new empty one, as SmallImmutableList.EMPTY is still null here when
     * SmallImmutableList is the first of the two classes to load.
     */
    public static final UnmodifiableListIterator<Object> EMPTY_ITERATOR = new ListIterator2<>(new SmallImmutableList<>(new Object[0], 0), 0);

    /**
     * index may equal size, which gives an iterator positioned at the end; anything outside 0 to
     * size throws with a message built by IndexChecks. For a 3-element list, 0 to 3 are accepted
     * and 4 is rejected.
     */
    @Override
    public final UnmodifiableListIterator<E> listIterator(final int index) {
        final int size = this.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(app.checks.IndexChecks.positionIndexMessage(index, size, "index"));
        }
        // The range check runs first, so on an empty list only index 0 reaches the shared
        // iterator.
        if (this.isEmpty()) {
            return (UnmodifiableListIterator<E>) ImmutableList.EMPTY_ITERATOR;
        }
        return (UnmodifiableListIterator) new ListIterator2<E>(this, index);
    }

    @Override
    @Deprecated
    public final void add(final int index, final E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(final int index, final Collection<? extends E> c) {
        throw new UnsupportedOperationException();
    }

    /**
     * Goes through indexOf, so contains(null) is false.
     */
    @Override
    public final boolean contains(final Object o) {
        return this.indexOf(o) >= 0;
    }

    /**
     * Matches only another List with the same size and pairwise equal elements by Objects.equal; a
     * RandomAccess list is compared by index, any other by walking both iterators together.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof List) {
            final List<Object> list = (List<Object>)(List<?>)o;
            final int size = this.size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; ++i) {
                        if (!com.google.common.base.Objects.equal(this.get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                final Iterator<E> iterator = this.iterator();
                final Iterator<Object> iterator2 = list.iterator();
                while (iterator.hasNext()) {
                    if (!iterator2.hasNext() || !com.google.common.base.Objects.equal(iterator.next(), iterator2.next())) {
                        return false;
                    }
                }
                // The other list must also be exhausted for the two to be equal.
                return !iterator2.hasNext();
            }
        }
        return false;
    }

    /**
     * Uses the java.util.List formula, so equal lists of any kind hash alike: for elements hashing
     * to 2 and 5, 31 * (31 * 1 + 2) + 5 = 1028.
     */
    @Override
    public final int hashCode() {
        final int size = this.size();
        int hash = 1;
        for (int i = 0; i < size; ++i) {
            hash = hash * 31 + this.get(i).hashCode();
        }
        return hash;
    }

    // Elements are copied starting at index offset; the index after the last one is returned.
    @Override
    public int copyIntoArray(final Object[] array, final int offset) {
        // For size 3 and offset 2, slots 2 to 4 are filled and 5 is returned; the array needs at
        // least offset + size slots.
        final int size = this.size();
        for (int i = 0; i < size; ++i) {
            array[offset + i] = this.get(i);
        }
        return offset + size;
    }

    /**
     * Returns the first index whose element equals object, or -1; a null object always gives -1
     * without scanning.
     */
    @Override
    public final int indexOf(final Object object) {
        if (object == null) {
            return -1;
        }
        int index = -1;
        for (int size = this.size(), i = 0; i < size; ++i) {
            if (object.equals(this.get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    /**
     * Same as indexOf but scans from the end, so for [a, b, a] it returns 2 for a.
     */
    @Override
    public final int lastIndexOf(final Object object) {
        if (object == null) {
            return -1;
        }
        int index = -1;
        for (int i = this.size() - 1; i >= 0; --i) {
            if (object.equals(this.get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    @Deprecated
    public final E remove(final int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList<E> subList(final int fromIndex, final int toIndex) {
        // Throws IndexOutOfBoundsException unless 0 <= fromIndex <= toIndex <= size.
        com.google.common.base.Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size());
        final int length = toIndex - fromIndex;
        // The full range returns this list itself and an empty range returns the shared empty
        // list. Any other range is a view of length elements from fromIndex, e.g. subList(2, 5) is 3
        // elements from index 2.
        if (length == this.size()) {
            return this;
        }
        if (length == 0) {
            return (ImmutableList<E>) SmallImmutableList.EMPTY;
        }
        return new SubListView(this, fromIndex, length);
    }

    @Override
    @Deprecated
    public final E set(final int index, final E element) {
        throw new UnsupportedOperationException();
    }
}
