package app.graphql.io;

import java.util.List;

import com.apollographql.apollo.api.ResponseField;

/** ValueWriter receives the fields, objects, list elements and plain values of a value of type {@code R}. */
public interface ValueWriter<R> {
  void startElement(int index);

  /** Write a null value. */
  void writeNull();

  void endList(List<?> list);

  void endField(ResponseField field, com.apollographql.apollo.api.Operation.Variables variables);

  void writeValue(Object value);

  void startObject(ResponseField field, R value);

  void endObject(ResponseField field, R value);

  void endElement(int index);

  /**
   * Unlike endField, startField also receives the field's value.
   */
  void startField(ResponseField field, com.apollographql.apollo.api.Operation.Variables variables, Object value);
}
