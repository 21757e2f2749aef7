// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): a list multimap of values by key (the code's app.transport.util.ListMultimap).
package app.encoding;

import app.transport.util.ListMultimap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ListMultimapImpl<K, V> implements ListMultimap<K, V> {
    private final Map<K, Collection<V>> map = new LinkedHashMap<>();

    @Override
    public boolean put(K key, V value) {
        return map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    @Override
    public List<V> get(K key) {
        Collection<V> values = map.get(key);
        return values == null ? new ArrayList<>() : (List<V>) values;
    }

    @Override
    public Set<K> keySet() {
        return map.keySet();
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        return map;
    }
}
