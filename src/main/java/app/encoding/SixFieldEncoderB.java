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
 * Encoder for SixFieldRecordB. The static block numbers six tags from 1 to 6 with the default
 * intEncoding.
 */
public final class SixFieldEncoderB implements ObjectEncoder {
    public static final SixFieldEncoderB INSTANCE = new SixFieldEncoderB();

    static {
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        // Field properties are built here but not kept
        Annotation annotation = new ProtobufAnnotation(1, intEncoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation2 = new ProtobufAnnotation(2, intEncoding);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation3 = new ProtobufAnnotation(3, intEncoding);
        Map map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        Annotation annotation4 = new ProtobufAnnotation(4, intEncoding);
        Map map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation5 = new ProtobufAnnotation(5, intEncoding);
        Map map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map5));
        // Tag 6 is the only one passed to Encodings.putAnnotation, and the same annotation and map
        // are passed twice.
        ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(6, intEncoding);
        HashMap lastMap = new HashMap<>();
        Encodings.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object object, Object object2) {
        // These casts throw ClassCastException if the arguments are not a SixFieldRecordB and a
        // ObjectEncoderContext.
        SixFieldRecordB record = (SixFieldRecordB) object;
        ObjectEncoderContext context = (ObjectEncoderContext) object2;

        throw null;
    }
}
