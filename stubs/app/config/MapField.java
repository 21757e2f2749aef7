// Stands in for a piece of the protobuf-lite runtime that the code carries a shaded copy of (protobuf-javalite keeps it closed or shapes it otherwise).
package app.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * put, remove and clear never check isMutable here, unlike protobuf-lite's MapFieldLite, which
 * throws UnsupportedOperationException once made immutable.
 */
public final class MapField<K, V> extends LinkedHashMap<K, V> {
    public boolean isMutable = true;

    public MapField() {
    }

    public MapField(Map<K, V> map) {
        super(map);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
