package app.config2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoder implements ObjectEncoder {
    public static final ProtoEncoder INSTANCE;

    static {
        DoubleNode doubleNode = DoubleNode.DEFAULT;
        INSTANCE = new ProtoEncoder();
        Annotation annotation = new QueueNode(1, doubleNode);
        HashMap hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = new QueueNode(2, doubleNode);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        QueueNode annotation3 = new QueueNode(3, doubleNode);
        HashMap hashMap3 = new HashMap();
        app.encoding.support.Encodings.putAnnotation(annotation3, hashMap3, annotation3, hashMap3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EncodedObject value = (EncodedObject) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
