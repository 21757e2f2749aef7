// protobuf-javalite's ProtobufArrayList (not public in the library): a list that can be frozen,
// with the frozen empty list every message starts from; app.config.ProtoArrayList is it under that name.
package app.config2;

import com.google.protobuf.Internal;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ProtoArrayList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
    /**
     * Being one public static list, it is frozen by the static block when the class loads; add,
     * set or remove on it then throw UnsupportedOperationException.
     */
    public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>(new ArrayList<>(0));

    static {
        EMPTY.makeImmutable();
    }

    private final List<E> elements;
    private boolean isMutable = true;

    /**
     * The given list is wrapped, not copied, so it becomes this object's storage and the caller
     * should not touch it afterwards.
     */
    protected ProtoArrayList(List<E> elements) {
        this.elements = elements;
    }

    @Override
    public boolean isModifiable() {
        return isMutable;
    }

    @Override
    public void makeImmutable() {
        isMutable = false;
    }

    @Override
    public ProtoArrayList<E> mutableCopyWithCapacity(int capacity) {
        // At least the current size is reserved: capacity 2 on five elements still gives room for
        // 5. The copy starts mutable even from a frozen list.
        List<E> copy = new ArrayList<>(Math.max(capacity, elements.size()));
        copy.addAll(elements);
        return new ProtoArrayList<>(copy);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        elements.add(index, element);
        // modCount grows only on add and remove, since set leaves the size alone.
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return elements.set(index, element);
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        modCount++;
        return elements.remove(index);
    }

    private void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
