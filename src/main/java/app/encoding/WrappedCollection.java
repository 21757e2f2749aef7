/*
 * Presents the collection stored under one key of an owner's map as a live view, keeping the
 * owner's element count and the map entry in step with each change. A view with no ancestor is the
 * root and works on owner.map directly. A view with an ancestor hands map work to that ancestor
 * and only checks that the ancestor's delegate has not been replaced. Most operations call
 * refreshIfEmpty first, then work on delegate, then adjust the owner's count through
 * CollectionOwner's static methods.
 */
package app.encoding;

import app.transport.util.ObservingIterator;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@SuppressWarnings("unchecked")
public class WrappedCollection extends AbstractCollection<Object> {

  public final CollectionOwner owner;
  @NullableDecl
  public final Object key;
  /**
   * Not final, because refreshIfEmpty may swap in the collection currently held in the map.
   */
  public Collection<Object> delegate;
  public final @NullableDecl WrappedCollection ancestor;
  /**
   * Holds the ancestor's delegate as it was when this view was created; refreshIfEmpty compares it
   * by identity.
   */
  public final @NullableDecl Collection<Object> ancestorDelegate;

  /**
   * For a root view, an empty delegate is replaced by whatever non-null collection the map now
   * holds under key, so a view made before another caller filled the key sees the new elements.
   * For a child view, a changed ancestor delegate means this view is stale, and the method throws
   * ConcurrentModificationException.
   */
  public final void refreshIfEmpty() {
    if (ancestor != null) {
      ancestor.refreshIfEmpty();
      if (ancestor.delegate != ancestorDelegate) {
        throw new ConcurrentModificationException();
      }
    } else if (delegate.isEmpty()) {
      Object newDelegate = owner.map.get(key);
      if (newDelegate != null) {
        this.delegate = (Collection<Object>) newDelegate;
      }
    }
  }

  final void putIntoMap() {
    if (ancestor != null) {
      ancestor.putIntoMap();
    } else {
      owner.map.put(key, delegate);
    }
  }

  public final void removeIfEmpty() {
    if (ancestor != null) {
      ancestor.removeIfEmpty();
    } else if (delegate.isEmpty()) {
      owner.map.remove(key);
    }
  }

  public WrappedCollection(
      CollectionOwner owner,
      @NullableDecl Object key,
      Collection<Object> delegate,
      @NullableDecl WrappedCollection ancestor) {
    this.owner = owner;
    this.key = key;
    this.delegate = delegate;
    this.ancestor = ancestor;
    this.ancestorDelegate = (ancestor == null) ? null : ancestor.delegate;
  }

  @Override
  public final boolean add(Object value) {
    refreshIfEmpty();
    boolean wasEmpty = delegate.isEmpty();
    boolean changed = delegate.add(value);
    if (changed) {
      CollectionOwner.incrementSize(owner);
      // The first element added to an empty collection makes the root put delegate into the map
      // under key.
      if (wasEmpty) {
        putIntoMap();
      }
    }
    return changed;
  }

  @Override
  public final boolean addAll(Collection<?> collection) {
    if (collection.isEmpty()) {
      return false;
    }
    int oldSize = size(); // calls refreshIfEmpty
    boolean changed = delegate.addAll(collection);
    if (changed) {
      int newSize = delegate.size();
      // Example: 2 elements before and 5 after gives adjustSize(owner, 3); with a Set delegate and
      // duplicate input, the difference can be smaller than collection.size().
      CollectionOwner.adjustSize(owner, newSize - oldSize);
      if (oldSize == 0) {
        putIntoMap();
      }
    }
    return changed;
  }

  @Override
  public final void clear() {
    int oldSize = size(); // calls refreshIfEmpty
    if (oldSize == 0) {
      return;
    }
    delegate.clear();
    CollectionOwner.decrementSizeBy(owner, oldSize);
    // The root removes key from the map only if its own delegate is now empty.
    removeIfEmpty();
  }

  @Override
  public final boolean contains(Object o) {
    refreshIfEmpty();
    return delegate.contains(o);
  }

  @Override
  public final boolean containsAll(Collection<?> c) {
    refreshIfEmpty();
    return delegate.containsAll(c);
  }

  @Override
  public final boolean equals(@NullableDecl Object o) {
    if (o == this) {
      return true;
    }
    refreshIfEmpty();
    return delegate.equals(o);
  }

  @Override
  public final int hashCode() {
    refreshIfEmpty();
    return delegate.hashCode();
  }

  @Override
  public final Iterator<Object> iterator() {
    refreshIfEmpty();
    return new ObservingIterator(this);
  }

  @Override
  public final boolean remove(Object o) {
    refreshIfEmpty();
    boolean changed = delegate.remove(o);
    if (changed) {
      CollectionOwner.decrementSize(owner);
      removeIfEmpty();
    }
    return changed;
  }

  @Override
  public final boolean removeAll(Collection<?> c) {
    if (c.isEmpty()) {
      return false;
    }
    int oldSize = size(); // calls refreshIfEmpty
    boolean changed = delegate.removeAll(c);
    if (changed) {
      int newSize = delegate.size();
      // Example: 5 elements before and 2 after passes -3, lowering the owner's count by the three
      // removed.
      CollectionOwner.adjustSize(owner, newSize - oldSize);
      removeIfEmpty();
    }
    return changed;
  }

  @Override
  public final boolean retainAll(Collection<?> c) {
    Objects.requireNonNull(c);
    int oldSize = size(); // calls refreshIfEmpty
    boolean changed = delegate.retainAll(c);
    if (changed) {
      int newSize = delegate.size();
      CollectionOwner.adjustSize(owner, newSize - oldSize);
      removeIfEmpty();
    }
    return changed;
  }

  @Override
  public final int size() {
    refreshIfEmpty();
    return delegate.size();
  }

  @Override
  public final String toString() {
    refreshIfEmpty();
    return delegate.toString();
  }
}
