/*
 * Wraps a string-keyed map of option values; the map is stored as given, so get and keys read it
 * directly.
 */
package camera.core;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

public class Options {
    public static final Options EMPTY = new Options(new ArrayMap<>());

    public final Map<String, Object> values;

    public Options(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public Set<String> keys() {
        return values.keySet();
    }
}
