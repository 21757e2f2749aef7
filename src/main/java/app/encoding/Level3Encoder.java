/*
 * Holds a single shared Level3Encoder for FrameStats. While the class initializes, it builds seven
 * ProtobufAnnotation tags numbered 1 to 7, all with the default int encoding. Tags 1 to 6 each go
 * into their own HashMap keyed by the annotation's annotationType(), and that map is then copied
 * and wrapped read-only.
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
public final class Level3Encoder implements ObjectEncoder<FrameStats> {
  public static final Level3Encoder INSTANCE;

  // Builds the tag property maps of fields 1 to 7; the maps themselves are not kept.
  static {
    Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
    // Of the values made in this block, only INSTANCE is stored in a field.
    INSTANCE = new Level3Encoder();
    Annotation tag1 = new ProtobufAnnotation(1, intEncoding);
    Map properties1 = new HashMap<>();
    properties1.put(tag1.annotationType(), tag1);
    // The map is copied before Collections.unmodifiableMap wraps it, so the read-only view would
    // not reflect later puts into properties1.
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
    // Tag 7 is typed as ProtobufAnnotation and its map as a raw HashMap, not as Annotation and Map
    // like the six tags before it.
    ProtobufAnnotation tag7 = new ProtobufAnnotation(7, intEncoding);
    HashMap properties7 = new HashMap<>();
    // Field 7 alone goes through Encodings.putAnnotation with the same tag and map given twice;
    // fields 1 to 6 use a direct put.
    Encodings.putAnnotation(tag7, properties7, tag7, properties7);
  }

  @Override public void encode(FrameStats t, ObjectEncoderContext output) {
    throw new NullPointerException();
  }
}
