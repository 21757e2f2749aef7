// Stands in for a piece of the protobuf-lite runtime that the code carries a shaded copy of (protobuf-javalite keeps it closed or shapes it otherwise).
package app.config;

import java.util.ArrayList;
import java.util.List;

public final class ProtoArrayList<E> extends java.util.AbstractList<E> implements ProtoList<E> {
    public static final ProtoArrayList<Object> EMPTY_LIST = new ProtoArrayList<>(new ArrayList<>(0), false);

    private final List<E> elements;
    private final boolean modifiable;

    public ProtoArrayList(List<E> elements) {
        this(elements, true);
    }

    private ProtoArrayList(List<E> elements, boolean modifiable) {
        this.elements = elements;
        this.modifiable = modifiable;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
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
        check();
        elements.add(index, element);
    }

    @Override
    public E set(int index, E element) {
        check();
        return elements.set(index, element);
    }

    @Override
    public E remove(int index) {
        check();
        return elements.remove(index);
    }

    private void check() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
