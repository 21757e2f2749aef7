package app.graphql.io;

/**
 * An interface used to apply an operation on a given {@code value}.
 */
public interface Applier<T> {
  /**
   * Called for its side effect only; Present.map keeps the original value.
   */
  void apply(T value);
}
