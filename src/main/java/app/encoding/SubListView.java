/*
 * Presents a window of length elements of a parent ImmutableList starting at offset, sharing the
 * parent's backing array and shifting every index by offset.
 */
package app.encoding;

import app.transport.util.ImmutableList;

import com.google.common.base.Preconditions;

public final class SubListView extends ImmutableList {
    public final ImmutableList parent;
    public final transient int offset;
    public final transient int length;
    /**
     * No range checks here; callers must keep offset plus length within the parent.
     */
    public SubListView(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }
    @Override
    public Object get(int index) {
        // Bounds are checked against length, not the parent: with offset 5, index 2 reads parent
        // index 7 only when length exceeds 2.
        Preconditions.checkElementIndex(index, length, "index");
        return parent.get(index + offset);
    }
    @Override
    public int arrayEnd() {
        return (parent.arrayStart() + offset + length);
    }
    @Override
    public int arrayStart() {
        return (parent.arrayStart() + offset);
    }
    @Override
    public Object[] backingArray() {
        return parent.backingArray();
    }
    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
        int start = (offset + fromIndex);
        // Delegates to the parent with shifted bounds, so nesting never stacks views: offset 2 and
        // subList(1, 3) asks the parent for 3 to 5.
        return parent.subList(start, (toIndex += offset));
    }
    @Override
    public int size() {
        return length;
    }
}
