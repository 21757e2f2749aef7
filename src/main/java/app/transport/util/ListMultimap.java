/*
 * Narrows Multimap.get so the values for a key, which may be null, come back as a List.
 */
package app.transport.util;

import app.encoding.Multimap;

import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface ListMultimap<K, V> extends Multimap<K, V> {
    List<V> get(@NullableDecl final K key);
}
