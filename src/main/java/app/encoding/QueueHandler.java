/*
 * Exposes one shared ObjectEncoder for QueueNode values and, during class initialization, builds
 * protobuf property descriptions for field tags 1 through 7. Tags 1 to 6 are each wrapped in a
 * ProtobufAnnotation, stored in a HashMap under their annotation type, then copied into an
 * unmodifiable map; tag 7 goes to Encodings.putAnnotation. The block runs once per class
 * initialization, after INSTANCE exists.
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

/**
 * The generic argument QueueNode sets the value type encode receives.
 */
public final class QueueHandler implements ObjectEncoder<QueueNode> {
    public static final QueueHandler INSTANCE = new QueueHandler();

    // Builds the property map of each field tag; the results are not kept.
    static {
        // Tags 1 through 7 all share this one Protobuf.IntEncoding.DEFAULT; only the tag number differs
        // between them.
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        Annotation tag1 = new ProtobufAnnotation(1, intEncoding);
        Map<Class<? extends Annotation>, Annotation> tag1Properties = new HashMap<>();
        // With annotationType() as the key, each map holds at most one annotation per type.
        tag1Properties.put(tag1.annotationType(), tag1);
        // The unmodifiable view wraps a new HashMap copy, so tag1Properties could change without
        // affecting it.
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        Annotation tag2 = new ProtobufAnnotation(2, intEncoding);
        Map<Class<? extends Annotation>, Annotation> tag2Properties = new HashMap<>();
        tag2Properties.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tag2Properties));
        Annotation tag3 = new ProtobufAnnotation(3, intEncoding);
        Map<Class<? extends Annotation>, Annotation> tag3Properties = new HashMap<>();
        tag3Properties.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(tag3Properties));
        Annotation tag4 = new ProtobufAnnotation(4, intEncoding);
        Map<Class<? extends Annotation>, Annotation> tag4Properties = new HashMap<>();
        tag4Properties.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(tag4Properties));
        Annotation tag5 = new ProtobufAnnotation(5, intEncoding);
        Map<Class<? extends Annotation>, Annotation> tag5Properties = new HashMap<>();
        tag5Properties.put(tag5.annotationType(), tag5);
        Collections.unmodifiableMap(new HashMap<>(tag5Properties));
        Annotation tag6 = new ProtobufAnnotation(6, intEncoding);
        Map<Class<? extends Annotation>, Annotation> tag6Properties = new HashMap<>();
        tag6Properties.put(tag6.annotationType(), tag6);
        Collections.unmodifiableMap(new HashMap<>(tag6Properties));
        // Tag 7 is declared with the concrete ProtobufAnnotation and HashMap types, unlike tags 1
        // to 6.
        ProtobufAnnotation tag7 = new ProtobufAnnotation(7, intEncoding);
        HashMap<Class<? extends Annotation>, Annotation> tag7Properties = new HashMap<>();
        // The tag 7 map is empty here; annotation and map are each passed twice.
        Encodings.putAnnotation(tag7, tag7Properties, tag7, tag7Properties);
    }

    @Override
    public void encode(QueueNode value, ObjectEncoderContext context) {
        throw null;
    }
}
