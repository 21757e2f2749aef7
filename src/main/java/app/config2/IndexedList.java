// The code's immutable list (app.transport.util.ImmutableList) as the config copy of its sub-list
// names it.
package app.config2;

import app.transport.util.ImmutableList;

public abstract class IndexedList extends ImmutableList<Object> {

    /**
     * Narrows the result so every sub-list is again an IndexedList; each subclass must supply it.
     */
    @Override
    public abstract IndexedList subList(int fromIndex, int toIndex);
}
