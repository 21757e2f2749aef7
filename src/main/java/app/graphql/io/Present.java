/*
 * The non-empty case of Optional, holding one value that get and orNull return. map runs the
 * Applier for its side effect and then rewraps the same value. transform wraps the
 * transformation's result in a new Present, and flatMap returns the transformation's Optional as
 * it is.
 */
package app.graphql.io;

import e4.a_2$b;

public final class Present<T> extends Optional<T> {

  public final T value;

  public Present(T value) {
    this.value = value;
  }

  /** @return always {@code true}, a {@link Present} holds a value. */
  @Override
  public boolean isPresent() {
    return true;
  }

  /** @return the value held in this instance. */
  @Override
  public T get() {
    return value;
  }

  @Override
  public Optional<T> map(Applier<T> applier) {
    applier.apply(value);
    // The check runs on the held value rather than on anything the Applier produces, because apply
    // returns void.
    com.apollographql.apollo.api.internal.Utils.checkNotNull(value, "the Function passed to Optional.map() must not return null.");
    return new Present<>(value);
  }

  @Override
  public <V> Optional<V> transform(Transformation<? super T, V> transformation) {
    return new Present<>(((a_2$b) transformation).a(value));
  }

  @Override
  public <V> Optional<V> flatMap(
      Transformation<? super T, Optional<V>> transformation
  ) {
    return (Optional) ((b4.b_2) transformation).a(value);
  }

  @Override
  public T orNull() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Present) {
      Present<?> that = (Present<?>) o;
      return this.value.equals(that.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return 0x598df91c + value.hashCode();
  }

  @Override public String toString() {
    return "Optional.of(" + value + ")";
  }
}
