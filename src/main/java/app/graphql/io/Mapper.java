package app.graphql.io;

/**
 * Mappers turn the values read by a {@link ValueReader} into a DataObject.
 */
public interface Mapper<T> {
  /**
   * Always 0; computed by defaultValue(), so it is not inlined as a constant.
   */
  int DEFAULT = defaultValue();

  static int defaultValue() {
    return 0;
  }

  /** @return an object with data inside {@code reader} mapped into a DataObject. */
  T map(ValueReader reader);
}
