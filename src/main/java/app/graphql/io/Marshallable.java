package app.graphql.io;

/**
 * Marshallable represents a marshallable object.
 */
public interface Marshallable {
  /**
   * Always 0; set through defaultValue(), so it is not a compile-time constant.
   */
  int DEFAULT = defaultValue();

  static int defaultValue() {
    return 0;
  }

  /** Writes object data with the given {@link FieldWriter} */
  void marshal(FieldWriter writer);
}
