// Guava's AbstractMapEntry (package-private in the library): equality, hash and text of a map
// entry by its key and value.
package app.encoding;

import com.google.common.base.Objects;
import java.util.Map;

public abstract class Entry<K, V> implements Map.Entry<K, V> {

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
        // Any Map.Entry with equal key and value matches, whatever its class; Objects.equal
        // accepts null on either side.
        return Objects.equal(getKey(), that.getKey()) && Objects.equal(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        K key = getKey();
        V value = getValue();
        // XOR of both hashes, a null side counting 0: key "a" with a null value hashes as
        // "a".hashCode(), so equal entries always hash alike.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
