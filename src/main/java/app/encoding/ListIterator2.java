/*
 * Walks an ImmutableList in both directions with a cursor that sits between elements, starting
 * from a position fixed at construction.
 */
package app.encoding;

import app.transport.util.ImmutableList;

import app.checks.IndexChecks;
import com.google.common.collect.UnmodifiableListIterator;
import java.util.NoSuchElementException;

public final class ListIterator2<E> extends UnmodifiableListIterator<Object> {
    public final int size;
    public int cursor;
    public final ImmutableList<E> list;
    public ListIterator2(ImmutableList<E> list, int start) {
        int listSize = list.size();
        // start may equal the size, placing the cursor after the last element; a list of size 3
        // accepts 0 to 3 and rejects 4 or -1.
        if (start < 0 || start > listSize) {
            throw new IndexOutOfBoundsException(IndexChecks.positionIndexMessage(start, listSize, "index"));
        }
        this.size = listSize;
        this.cursor = start;
        this.list = list;
    }
    @Override
    public boolean hasNext() {
        return (this.cursor < this.size);
    }
    @Override
    public boolean hasPrevious() {
        return (this.cursor > 0);
    }
    @Override
    public Object next() {
        if (! hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads at the cursor, then advances it: with cursor 0 this returns element 0 and leaves
        // the cursor at 1.
        return list.get(cursor++);
    }
    @Override
    public int nextIndex() {
        return cursor;
    }
    @Override
    public Object previous() {
        if (! hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back first, then reads, so a next followed by a previous returns the same element.
        return list.get(--cursor);
    }
    @Override
    public int previousIndex() {
        return cursor - 1;
    }
}
