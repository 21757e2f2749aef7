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
 * Singleton encoder for MetricRecord. The static block sets up tags 1 to 3 with the default
 * intEncoding, and tag 3 alone goes to Encodings.putAnnotation.
 */
public final class MetricEncoderA implements ObjectEncoder {
    public static final MetricEncoderA INSTANCE = new MetricEncoderA();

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
        ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(3, intEncoding);
        HashMap lastMap = new HashMap<>();
        Encodings.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object object, Object object2) {
        // These casts throw ClassCastException if the arguments are not a MetricRecord and a
        // ObjectEncoderContext.
        MetricRecord record = (MetricRecord) object;
        ObjectEncoderContext context = (ObjectEncoderContext) object2;

        throw null;
    }
}
