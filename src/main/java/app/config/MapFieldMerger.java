/*
 * Helpers for map-valued fields: one merges a source MapField into a target, and the other returns
 * 0 for an empty map.
 */
package app.config;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFieldMerger {
    public static final Object mergeMaps(Object obj, Object obj2) {
        MapField forMutation = (MapField) obj;
        LinkedHashMap other = (MapField) obj2;
        // An empty source returns the target unchanged, even when the target is immutable.
        if (!other.isEmpty()) {
            // An immutable target is never written to: it is replaced by a new empty MapField, or
            // by one built from it, before putAll.
            if (!forMutation.isMutable) {
                if (forMutation.isEmpty()) {
                    forMutation = new MapField<>();
                } else {
                    forMutation = new MapField<>(forMutation);
                }
            }
            forMutation.ensureMutable();
            if (!other.isEmpty()) {
                // Entries from the source overwrite equal keys; for example, {a=1, b=2} merged
                // with {b=3} gives {a=1, b=3}.
                forMutation.putAll(other);
            }
        }
        return forMutation;
    }

    public static final int firstEntryOrZero(int i, Object obj, Object obj2) {
        MapField mapField = (MapField) obj;
        MapEntryInfo entryInfo = (MapEntryInfo) obj2;
        if (mapField.isEmpty()) {
            return 0;
        }
        Iterator it = mapField.entrySet().iterator();
        if (!it.hasNext()) {
            return 0;
        }
        // Non-empty maps are not supported here.
        Map.Entry entry = (Map.Entry) it.next();
        entry.getKey();
        entry.getValue();
        throw null;
    }
}
