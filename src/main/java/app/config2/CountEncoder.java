/*
 * Firebase ObjectEncoder for CountData values, exposed as one shared INSTANCE. Class loading
 * creates the singleton first, then builds protobuf field annotations for tags 1 through 5, all
 * with the DEFAULT int encoding. Each tag gets its own single-entry map keyed by the annotation's
 * type; the last one is passed to Encodings.putAnnotation.
 */
package app.config2;

import app.encoding.ProtobufAnnotation;
import com.google.firebase.encoders.proto.Protobuf;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class CountEncoder implements ObjectEncoder {
    /**
     * Set in the static block before any annotation is built, so it is assigned even though the
     * annotation work follows it.
     */
    public static final CountEncoder INSTANCE;

    static {
        // One encoding value is shared by all five tags.
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new CountEncoder();
        // Field annotations are built here; the resulting maps are not kept.
        Annotation annotation = new ProtobufAnnotation(1, intEncoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtobufAnnotation(2, intEncoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new ProtobufAnnotation(3, intEncoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new ProtobufAnnotation(4, intEncoding);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        // Tag 5 goes through the helper, which receives the same annotation and the same map
        // twice.
        ProtobufAnnotation lastField = new ProtobufAnnotation(5, intEncoding);
        HashMap map8 = new HashMap<>();
        app.encoding.support.Encodings.putAnnotation(lastField, map8, lastField, map8);
    }

    @Override
    public final void encode(Object value, Object output) {
        // A value that is not a CountData fails here with ClassCastException.
        CountData count = (CountData) value;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }
}
