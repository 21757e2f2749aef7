/*
 * Holds one shared ObjectEncoder for FloatNode values; class initialization pairs field tags 1 and
 * 2 with the default integer encoding. Tag 1 is stored under its annotation type and copied into
 * an unmodifiable map, while tag 2 goes to Encodings.putAnnotation.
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

public final class DoubleHandler implements ObjectEncoder<FloatNode> {
    public static final DoubleHandler INSTANCE = new DoubleHandler();

    // Builds the property map of each field tag; the results are not kept.
    static {
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        Annotation tag1 = new ProtobufAnnotation(1, intEncoding);
        Map<Class<? extends Annotation>, Annotation> tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        ProtobufAnnotation tag2 = new ProtobufAnnotation(2, intEncoding);
        HashMap<Class<? extends Annotation>, Annotation> tag2Properties = new HashMap<>();
        // No put precedes this call, so the map arrives empty, passed twice alongside the tag 2
        // annotation.
        Encodings.putAnnotation(tag2, tag2Properties, tag2, tag2Properties);
    }

    @Override
    public void encode(FloatNode value, ObjectEncoderContext context) {
        throw null;
    }
}
