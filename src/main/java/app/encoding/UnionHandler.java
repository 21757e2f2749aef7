/*
 * Supplies one shared ObjectEncoder for UnionNode values and, during class initialization,
 * describes field tags 1 through 3 with the default integer encoding. Tags 1 and 2 are stored in
 * HashMaps keyed by annotation type and wrapped as unmodifiable copies; tag 3 is handed to
 * Encodings.putAnnotation.
 */
package app.encoding;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import app.encoding.support.Encodings;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UnionHandler implements ObjectEncoder<UnionNode> {
    public static final UnionHandler INSTANCE = new UnionHandler();

    // Builds the property map of each field tag; the results are not kept.
    static {
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        Annotation tag1 = new ProtobufAnnotation(1, intEncoding);
        Map<Class<? extends Annotation>, Annotation> tag1Properties = new HashMap<>();
        // Keying by annotationType() leaves room for one annotation per type in each map.
        tag1Properties.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        Annotation tag2 = new ProtobufAnnotation(2, intEncoding);
        Map<Class<? extends Annotation>, Annotation> tag2Properties = new HashMap<>();
        tag2Properties.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tag2Properties));
        ProtobufAnnotation tag3 = new ProtobufAnnotation(3, intEncoding);
        HashMap<Class<? extends Annotation>, Annotation> tag3Properties = new HashMap<>();
        // Tag 3's map gets no direct put; both arguments are repeated.
        Encodings.putAnnotation(tag3, tag3Properties, tag3, tag3Properties);
    }

    @Override
    public void encode(UnionNode value, ObjectEncoderContext context) {
        throw null;
    }
}
