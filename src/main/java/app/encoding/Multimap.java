/*
 * asMap groups each key's values into a Collection, and put's annotations allow null keys and
 * values.
 */
package app.encoding;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface Multimap<K, V> {

    boolean put(@NullableDecl K k, @NullableDecl V v);

    Set<K> keySet();

    Map<K, Collection<V>> asMap();
}
