/*
 * Provides one shared ObjectEncoder whose static setup builds protobuf field annotations for tags
 * 1, 2 and 3, each keyed by its annotation type in a small map. encode takes an EncodedObject as
 * the value and an ObjectEncoderContext as the context.
 */
package app.config2;

import app.encoding.ProtobufAnnotation;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoder implements ObjectEncoder {
    public static final ProtoEncoder INSTANCE;

    static {
        // The same default integer encoding is given to all three field annotations built below.
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ProtoEncoder();
        Annotation annotation = new ProtobufAnnotation(1, intEncoding);
        HashMap hashMap = new HashMap();
        // Keying by annotationType() lets the annotation be looked up by its annotation class.
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = new ProtobufAnnotation(2, intEncoding);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        ProtobufAnnotation annotation3 = new ProtobufAnnotation(3, intEncoding);
        HashMap hashMap3 = new HashMap();
        // The third annotation and its map go through a helper, which is passed each of them
        // twice.
        app.encoding.support.Encodings.putAnnotation(annotation3, hashMap3, annotation3, hashMap3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Any other argument types make these casts throw ClassCastException.
        EncodedObject value = (EncodedObject) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
