package app.config2;

import java.util.Iterator;

import com.google.common.collect.ImmutableSet;

public final class EmptyIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return ImmutableSet.of().iterator();
    }
}
