/*
 * Offers a single shared ObjectEncoder for ByteNode values and, when the class initializes, builds
 * property descriptions for field tags 1 through 4. Tags 1 to 3 are put in HashMaps keyed by
 * annotation type and copied into unmodifiable maps; tag 4 goes to Encodings.putAnnotation.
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

public final class FloatHandler implements ObjectEncoder<ByteNode> {
    /**
     * Built before the static block, following the textual order of static initializers.
     */
    public static final FloatHandler INSTANCE = new FloatHandler();

    // Builds the property map of each field tag; the results are not kept.
    static {
        // Tags 1 through 4 all share this one Protobuf.IntEncoding.DEFAULT.
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        Annotation tag1 = new ProtobufAnnotation(1, intEncoding);
        Map<Class<? extends Annotation>, Annotation> tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        // Copying into a new HashMap first means the unmodifiable view does not track
        // tag1Properties.
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        Annotation tag2 = new ProtobufAnnotation(2, intEncoding);
        Map<Class<? extends Annotation>, Annotation> tag2Properties = new HashMap<>();
        tag2Properties.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tag2Properties));
        Annotation tag3 = new ProtobufAnnotation(3, intEncoding);
        Map<Class<? extends Annotation>, Annotation> tag3Properties = new HashMap<>();
        tag3Properties.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(tag3Properties));
        ProtobufAnnotation tag4 = new ProtobufAnnotation(4, intEncoding);
        HashMap<Class<? extends Annotation>, Annotation> tag4Properties = new HashMap<>();
        // The tag 4 map is empty at this call; annotation and map are each passed twice.
        Encodings.putAnnotation(tag4, tag4Properties, tag4, tag4Properties);
    }

    @Override
    public void encode(ByteNode value, ObjectEncoderContext context) {
        throw null;
    }
}
