/*
 * Extends ObservingIterator with the ListIterator methods for a WrappedList. It calls validate()
 * before each use of the delegate iterator and reports insertions back to the list's owner.
 */
package app.encoding;

import app.transport.util.ObservingIterator;

import java.util.List;
import java.util.ListIterator;

@SuppressWarnings("unchecked")
public final class WrappedListIterator extends ObservingIterator implements ListIterator {
  public final WrappedList owner;

  public WrappedListIterator(WrappedList owner) {
    super(owner);
    this.owner = owner;
  }
  
  public WrappedListIterator(WrappedList owner, int index) {
    // Starts the underlying list iterator at index, so the first next() returns the element at
    // that position.
    super(owner, ((List<Object>) owner.delegate).listIterator(index));
    this.owner = owner;
  }

  @Override
  public final void add(Object o) {
    // Read before the insert, so only an add into an empty list puts the list into the map; every
    // add then raises the owner's count by one.
    boolean wasEmpty = owner.isEmpty();
    validate();
    ((ListIterator<Object>) delegate).add(o);
    CollectionOwner.incrementSize(owner.owner);
    if (wasEmpty) {
      owner.putIntoMap();
    }
  }

  @Override
  public final boolean hasPrevious() {
    validate();
    return ((ListIterator<Object>) delegate).hasPrevious();
  }

  @Override
  public final int nextIndex() {
    validate();
    return ((ListIterator<Object>) delegate).nextIndex();
  }

  @Override
  public final Object previous() {
    validate();
    return ((ListIterator<Object>) delegate).previous();
  }

  @Override
  public final int previousIndex() {
    validate();
    return ((ListIterator<Object>) delegate).previousIndex();
  }

  @Override
  public final void set(Object o) {
    validate();
    ((ListIterator<Object>) delegate).set(o);
  }

}
