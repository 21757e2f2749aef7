// androidx.collection's ArrayMap under the name the code uses.
package k0;

public final class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
