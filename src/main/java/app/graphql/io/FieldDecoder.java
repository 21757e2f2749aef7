package app.graphql.io;

import com.apollographql.apollo.api.ResponseField;

/**
 * FieldDecoder turns the raw value of a field into a DataObject.
 */
public interface FieldDecoder<R> {
  /**
   * Convert a given {@code rawValue} into a DataObject.
   *
   * @param rawValue the raw serialised value for the given field.
   * @param field the field with which this {@code rawValue} is associated.
   * @param <T> the DataObject type the caller expects the decoder to return.
   * @return the object obtained after decoding {@code rawValue}.
   */
  <T> T decode(R rawValue, ResponseField field);
}
