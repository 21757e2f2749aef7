package app.config2;

import java.util.Iterator;

import common.IteratorHolder;

public final class EmptyIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return IteratorHolder.ITERATOR;
    }
}
