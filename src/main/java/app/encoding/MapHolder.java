// Guava's CompactHashMap as its values view reaches it (package-private in the library): the map it
// has moved to, if any, else its own entries by index.
package app.encoding;

import java.util.Map;

/**
 * Every member is abstract; the map class supplies them, and this type only names what the values
 * view calls.
 */
public abstract class MapHolder {

    public abstract Map backingMap();

    public abstract int size();

    public abstract void clear();

    public abstract Object valueAt(int index);
}
