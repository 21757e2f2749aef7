/*
 * Exposes the values of a MapHolder as a Collection, passing size() and clear() straight through
 * to the owner.
 */
package app.encoding;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ValuesView extends AbstractCollection<Object> {
  public final MapHolder owner;
  public ValuesView(MapHolder owner) { this.owner = owner; }
  @Override public void clear() { owner.clear(); }
  @Override public Iterator<Object> iterator() {
    Map map = owner.backingMap();
    // Uses the backing map's own values iterator when backingMap() returns one, and a
    // ValueIterator over the owner otherwise.
    return map != null ? map.values().iterator() : new ValueIterator(owner);
  }
  @Override public int size() { return owner.size(); }
}
