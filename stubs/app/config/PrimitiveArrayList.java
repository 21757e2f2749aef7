// Stands in for a piece of the protobuf-lite runtime that the code carries a shaded copy of (protobuf-javalite keeps it closed or shapes it otherwise).
package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Only add checks isMutable here: set and remove fall to AbstractList and always throw
 * UnsupportedOperationException, unlike protobuf-lite's LongArrayList, which allows them while
 * mutable.
 */
public final class PrimitiveArrayList extends MutableLongList {
    public static final PrimitiveArrayList EMPTY_LIST = new PrimitiveArrayList(new ArrayList<>(0));

    static {
        EMPTY_LIST.isMutable = false;
    }

    private final List<Long> elements;

    public PrimitiveArrayList(List<Long> elements) {
        this.elements = elements;
    }

    @Override
    public Long get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, Long element) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        elements.add(index, element);
    }
}
