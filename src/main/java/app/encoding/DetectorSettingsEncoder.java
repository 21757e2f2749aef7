/*
 * Writes a DetectorSettings to an ObjectEncoderContext as three fields in a fixed order, through
 * the shared INSTANCE. Class initialization first builds one Field key per property. Each key
 * holds a field name and a property map with one ProtobufAnnotation carrying its tag and the
 * default int encoding, passed through Encodings.unmodifiableCopy. encode then gives each of the
 * object's values to output.add along with the matching key's descriptor.
 */
package app.encoding;

import com.google.firebase.encoders.proto.Protobuf;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import encoders.Field;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DetectorSettingsEncoder implements ObjectEncoder<DetectorSettings> {
  public static final DetectorSettingsEncoder INSTANCE;

  // Each key pairs a field name with a property map holding one ProtobufAnnotation. Tags 1, 2 and 3 match
  // the order in which encode writes them.
  public static final Field detectorModeKey;
  public static final Field streamModeSmoothingRatioKey;
  public static final Field rawSizeMaskEnabledKey;

  static {
    // All three tags share this one DEFAULT int encoding, so only the tag number differs between
    // them.
    Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
    INSTANCE = new DetectorSettingsEncoder();
    Annotation tag1 = new ProtobufAnnotation(1, intEncoding);
    HashMap properties1 = new HashMap<>();
    properties1.put(tag1.annotationType(), tag1);
    detectorModeKey = new Field("detectorMode", app.encoding.support.Encodings.unmodifiableCopy(properties1), null);
    Annotation tag2 = new ProtobufAnnotation(2, intEncoding);
    HashMap properties2 = new HashMap<>();
    properties2.put(tag2.annotationType(), tag2);
    streamModeSmoothingRatioKey = new Field("streamModeSmoothingRatio", app.encoding.support.Encodings.unmodifiableCopy(properties2), null);
    Annotation tag3 = new ProtobufAnnotation(3, intEncoding);
    HashMap properties3 = new HashMap<>();
    properties3.put(tag3.annotationType(), tag3);
    rawSizeMaskEnabledKey = new Field("rawSizeMaskEnabled", app.encoding.support.Encodings.unmodifiableCopy(properties3), null);
  }

  // Adds detectorMode, streamModeSmoothingRatio and rawSizeMaskEnabled in that order, and lets any
  // IOException from add pass straight to the caller.
  @Override public void encode(DetectorSettings t, ObjectEncoderContext output) throws IOException {
    output.add(detectorModeKey.descriptor, t.detectorMode);
    output.add(streamModeSmoothingRatioKey.descriptor, t.streamModeSmoothingRatio);
    output.add(rawSizeMaskEnabledKey.descriptor, t.rawSizeMaskEnabled);
  }
}
