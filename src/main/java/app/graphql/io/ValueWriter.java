package app.graphql.io;

import java.util.List;

import q3.q_2;

/** ValueWriter receives the fields, objects, list elements and plain values of a value of type {@code R}. */
public interface ValueWriter<R> {
  void startElement(int index);

  /** Write a null value. */
  void writeNull();

  void endList(List<?> list);

  void endField(q_2 field, q3.m_2.b_2 variables);

  void writeValue(Object value);

  void startObject(q_2 field, R value);

  void endObject(q_2 field, R value);

  void endElement(int index);

  /**
   * Unlike endField, startField also receives the field's value.
   */
  void startField(q_2 field, q3.m_2.b_2 variables, Object value);
}
