/*
 * Read-only view of a contiguous range of another IndexedList that copies no elements. Indices
 * into the view are checked against length and shifted by offset before reaching the backing list.
 * Start and end indices are expressed in the backing list's internal array, and subList goes
 * straight to the backing list, so views never stack. With offset 3 and length 4, get(2) reads
 * backing.get(5).
 */
package app.config2;

import com.google.common.base.Preconditions;

public final class SubListView extends IndexedList {
    public final IndexedList backing;
    public final transient int length;
    public final transient int offset;

    public SubListView(IndexedList backing, int offset, int length) {
        this.backing = backing;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // Throws IndexOutOfBoundsException for index below 0 or at or beyond length, before the
        // backing list is touched.
        Preconditions.checkElementIndex(index, this.length, "index");
        return this.backing.get(index + this.offset);
    }

    @Override
    public final int endIndex() {
        // With a backing start of 10, offset 3 and length 4, this gives 17, one past the view's
        // last slot.
        return this.backing.startIndex() + this.offset + this.length;
    }

    @Override
    public final int startIndex() {
        return this.backing.startIndex() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        // Hands out the backing list's own array; startIndex and endIndex mark this view's slice
        // of it.
        return this.backing.internalArray();
    }

    @Override
    public final IndexedList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        IndexedList backing = this.backing;
        int offset = this.offset;
        // Both ends are shifted by offset: with offset 3, subList(1, 3) becomes backing.subList(4,
        // 6).
        return backing.subList(fromIndex + offset, offset + toIndex);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
