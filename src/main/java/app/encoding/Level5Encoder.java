/*
 * Holds a single shared Level5Encoder for TrackingStats and, during class initialization, builds
 * three ProtobufAnnotation tags numbered 1 to 3 with the default int encoding.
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
public final class Level5Encoder implements ObjectEncoder<TrackingStats> {
  public static final Level5Encoder INSTANCE;

  // Builds the tag property maps of fields 1 to 3; the maps themselves are not kept.
  static {
    Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new Level5Encoder();
    // Each tag pairs its field number with the shared intEncoding, and the property map then
    // stores the tag under its own annotationType().
    Annotation tag1 = new ProtobufAnnotation(1, intEncoding);
    Map properties1 = new HashMap<>();
    properties1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(properties1));
    Annotation tag2 = new ProtobufAnnotation(2, intEncoding);
    Map properties2 = new HashMap<>();
    properties2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(properties2));
    // Unlike tags 1 and 2, tag 3 gets an empty HashMap with no direct put before it reaches
    // Encodings.putAnnotation.
    ProtobufAnnotation tag3 = new ProtobufAnnotation(3, intEncoding);
    HashMap properties3 = new HashMap<>();
    // The last field uses Encodings.putAnnotation, with tag and map each given twice.
    Encodings.putAnnotation(tag3, properties3, tag3, properties3);
  }

  @Override public void encode(TrackingStats t, ObjectEncoderContext output) {
    throw new NullPointerException();
  }
}
