// Guava's Maps.KeySet (package-private in the library): a set view over a map's keys.
package app.transport.util;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Map;

public abstract class AbstractMapView extends AbstractSet<Object> {
    public final Map<Object, Collection> map;

    public AbstractMapView(Map map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }
}
