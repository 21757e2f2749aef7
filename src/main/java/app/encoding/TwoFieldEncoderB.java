package app.encoding;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import app.encoding.support.Encodings;

/**
 * Encoder for TwoFieldRecord. It builds tags 1 and 2, and only tag 2 is passed to
 * Encodings.putAnnotation.
 */
public final class TwoFieldEncoderB implements ObjectEncoder {
    public static final TwoFieldEncoderB INSTANCE = new TwoFieldEncoderB();

    static {
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        // Field properties are built here but not kept
        Annotation annotation = new ProtobufAnnotation(1, intEncoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(2, intEncoding);
        HashMap lastMap = new HashMap<>();
        Encodings.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object object, Object object2) {
        // These casts throw ClassCastException if the arguments are not a TwoFieldRecord and a
        // ObjectEncoderContext.
        TwoFieldRecord record = (TwoFieldRecord) object;
        ObjectEncoderContext context = (ObjectEncoderContext) object2;

        throw null;
    }
}
