package app.config2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class FrameEncoder implements ObjectEncoder {
    public static final FrameEncoder INSTANCE;

    static {
        DoubleNode defaultNode = DoubleNode.DEFAULT;
        INSTANCE = new FrameEncoder();
        // Field annotations are built here; the resulting maps are not kept.
        Annotation annotation = new QueueNode(1, defaultNode);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new QueueNode(2, defaultNode);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new QueueNode(3, defaultNode);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new QueueNode(4, defaultNode);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        QueueNode lastField = new QueueNode(5, defaultNode);
        HashMap map8 = new HashMap<>();
        app.encoding.support.Encodings.putAnnotation(lastField, map8, lastField, map8);
    }

    @Override
    public final void encode(Object value, Object output) {
        FrameData frame = (FrameData) value;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }
}
