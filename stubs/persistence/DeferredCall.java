// Stands in for Room's query-callback call (internal to the served room-runtime) as the merged
// ActionRunner names it: the listener and the two values it is given.
package persistence;

import java.util.function.BiConsumer;

public class DeferredCall {
    public BiConsumer<Object, Object> listener;
    public Object first;
    public Object second;
}
