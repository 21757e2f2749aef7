/*
 * Immutable key-value pair where either part may be null; setValue always throws
 * UnsupportedOperationException, and the class is Serializable.
 */
package app.encoding;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SimpleEntry<K, V> extends Entry<K, V> implements Serializable {
    @NullableDecl public final K key;
    @NullableDecl public final V value;
    /**
     * Stores both references as given, with no copy or null check.
     */
    public SimpleEntry(@NullableDecl K key, @NullableDecl V value) {
        this.key = key;
        this.value = value;
    }
    @NullableDecl @Override public K getKey() { return key; }
    @NullableDecl @Override public V getValue() { return value; }
    @Override public V setValue(V newValue) { throw new UnsupportedOperationException(); }
}
