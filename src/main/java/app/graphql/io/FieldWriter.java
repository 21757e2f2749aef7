package app.graphql.io;

import com.apollographql.apollo.api.ScalarType;

/** FieldWriter acts as a visitor for the fields present in an {@link Marshallable}. */
public interface FieldWriter {
  void writeString(String field, String value);

  /**
   * The value is boxed, so callers may pass null; its meaning is left to implementations.
   */
  void writeInt(String field, Integer value);

  /**
   * Write an object.
   *
   * @param field field to write
   * @param customScalarType type of {@code value}
   * @param value object to serialize
   */
  void writeObject(String field, ScalarType customScalarType, Object value);
}
