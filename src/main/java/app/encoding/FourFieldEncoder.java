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
 * Encoder for FourFieldRecord. The static block numbers four tags from 1 to 4 with the default
 * intEncoding.
 */
public final class FourFieldEncoder implements ObjectEncoder {
    public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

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
        // Tag 4 is the only one passed to Encodings.putAnnotation, and the same annotation and map
        // are passed twice.
        ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(4, intEncoding);
        HashMap lastMap = new HashMap<>();
        Encodings.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object object, Object object2) {
        FourFieldRecord record = (FourFieldRecord) object;
        ObjectEncoderContext context = (ObjectEncoderContext) object2;

        throw null;
    }
}
