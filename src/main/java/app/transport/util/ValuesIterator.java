/*
 * Turns an iterator over Map.Entry objects into one over their values, one getValue call per
 * element.
 */
package app.transport.util;

import java.util.Iterator;
import java.util.Map;

public final class ValuesIterator extends TransformedIterator {
    public ValuesIterator(final Iterator iterator) {
        super(iterator, 0);
    }

    @Override
    public final Object transform(final Object o) {
        return ((Map.Entry)o).getValue();
    }
}
