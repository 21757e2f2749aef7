/*
 * Holds a single shared Level7Encoder for LatencyStats and, during class initialization, builds
 * five ProtobufAnnotation tags numbered 1 to 5, each with the default int encoding. Tags 1 to 4
 * are put into their own maps keyed by annotationType() and copied into read-only views.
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
public final class Level7Encoder implements ObjectEncoder<LatencyStats> {
  public static final Level7Encoder INSTANCE;

  // Builds the tag property maps of fields 1 to 5; the maps themselves are not kept.
  static {
    // One encoding value serves all five tags, so only the tag numbers tell them apart.
    Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new Level7Encoder();
    Annotation tag1 = new ProtobufAnnotation(1, intEncoding);
    Map properties1 = new HashMap<>();
    properties1.put(tag1.annotationType(), tag1);
    // The view is built over a copy, so it holds exactly the one entry put just before.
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
    // Tag 5 starts with an empty raw HashMap and is handed, together with that map, to
    // Encodings.putAnnotation.
    ProtobufAnnotation tag5 = new ProtobufAnnotation(5, intEncoding);
    HashMap properties5 = new HashMap<>();
    // Field 5 goes through Encodings.putAnnotation with tag and map each passed twice, while fields
    // 1 to 4 use a direct put.
    Encodings.putAnnotation(tag5, properties5, tag5, properties5);
  }

  @Override public void encode(LatencyStats t, ObjectEncoderContext output) {
    throw new NullPointerException();
  }
}
