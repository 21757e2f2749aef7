/*
 * Holds a single shared Level6Encoder for ThroughputStats and, during class initialization, builds
 * nine ProtobufAnnotation tags numbered 1 to 9, all sharing Protobuf.IntEncoding.DEFAULT. Each of
 * tags 1 to 8 follows the same four steps: create the annotation, make a HashMap, put the
 * annotation under its annotationType(), then copy the map into a new HashMap wrapped by
 * Collections.unmodifiableMap.
 */
package app.encoding;

import com.google.firebase.encoders.proto.Protobuf;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import app.encoding.support.Encodings;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Level6Encoder implements ObjectEncoder<ThroughputStats> {
  public static final Level6Encoder INSTANCE;

  // Builds the tag property maps of fields 1 to 9; the maps themselves are not kept.
  static {
    // Read once and reused, so every tag in this encoder carries the same integer encoding.
    Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
    // Assigned before any annotation is built; this block stores nothing else in a field.
    INSTANCE = new Level6Encoder();
    Annotation tag1 = new ProtobufAnnotation(1, intEncoding);
    Map properties1 = new HashMap<>();
    properties1.put(tag1.annotationType(), tag1);
    // Copying into a fresh HashMap before wrapping keeps the read-only view separate from
    // properties1.
    Collections.unmodifiableMap(new HashMap<>(properties1));
    Annotation tag2 = new ProtobufAnnotation(2, intEncoding);
    Map properties2 = new HashMap<>();
    properties2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(properties2));
    Annotation tag3 = new ProtobufAnnotation(3, intEncoding);
    Map properties3 = new HashMap<>();
    properties3.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(properties3));
    Annotation tag4 = new ProtobufAnnotation(4, intEncoding);
    Map properties4 = new HashMap<>();
    properties4.put(tag4.annotationType(), tag4);
    Collections.unmodifiableMap(new HashMap<>(properties4));
    Annotation tag5 = new ProtobufAnnotation(5, intEncoding);
    Map properties5 = new HashMap<>();
    properties5.put(tag5.annotationType(), tag5);
    Collections.unmodifiableMap(new HashMap<>(properties5));
    Annotation tag6 = new ProtobufAnnotation(6, intEncoding);
    Map properties6 = new HashMap<>();
    properties6.put(tag6.annotationType(), tag6);
    Collections.unmodifiableMap(new HashMap<>(properties6));
    Annotation tag7 = new ProtobufAnnotation(7, intEncoding);
    Map properties7 = new HashMap<>();
    properties7.put(tag7.annotationType(), tag7);
    Collections.unmodifiableMap(new HashMap<>(properties7));
    Annotation tag8 = new ProtobufAnnotation(8, intEncoding);
    Map properties8 = new HashMap<>();
    properties8.put(tag8.annotationType(), tag8);
    Collections.unmodifiableMap(new HashMap<>(properties8));
    // Tag 9 and its map are declared with the concrete types ProtobufAnnotation and raw HashMap,
    // and the map stays empty until Encodings.putAnnotation receives it.
    ProtobufAnnotation tag9 = new ProtobufAnnotation(9, intEncoding);
    HashMap properties9 = new HashMap<>();
    // Field 9 alone goes through Encodings.putAnnotation, with the same tag and map given twice.
    // Fields 1 to 8 put their tag into the map directly, keyed by its annotation type.
    Encodings.putAnnotation(tag9, properties9, tag9, properties9);
  }

  @Override public void encode(ThroughputStats t, ObjectEncoderContext c) {
    throw new NullPointerException();
  }
}
