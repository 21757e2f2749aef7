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
public final class Level4Encoder implements ObjectEncoder<BufferStats> {
  public static final Level4Encoder INSTANCE;

  // Builds the tag property maps of fields 1 to 4; the maps themselves are not kept.
  static {
    // All four tags share this default encoding; only the field number differs.
    Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new Level4Encoder();
    Annotation tag1 = new ProtobufAnnotation(1, intEncoding);
    Map properties1 = new HashMap<>();
    properties1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(properties1));
    Annotation tag2 = new ProtobufAnnotation(2, intEncoding);
    Map properties2 = new HashMap<>();
    properties2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(properties2));
    Annotation tag3 = new ProtobufAnnotation(3, intEncoding);
    Map properties3 = new HashMap<>();
    properties3.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(properties3));
    ProtobufAnnotation tag4 = new ProtobufAnnotation(4, intEncoding);
    HashMap properties4 = new HashMap<>();
    // Field 4 goes through Encodings.putAnnotation with the same tag and map passed twice, unlike
    // the direct put used for fields 1 to 3.
    Encodings.putAnnotation(tag4, properties4, tag4, properties4);
  }

  @Override public void encode(BufferStats t, ObjectEncoderContext output) {
    throw new NullPointerException();
  }
}
