package app.transport.util;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton encoder for ModelTwo values. Tags 1 to 3 all use AnnotationDefaults.DEFAULT. Tags 1
 * and 2 follow the build-and-discard pattern, while tag 3 goes to Encodings.putAnnotation instead.
 */
public final class ModelEncoderTwo implements ObjectEncoder {
    public static final ModelEncoderTwo INSTANCE;

    // The per-field annotation maps are built and then discarded.
    static {
        AnnotationDefaults encoding = AnnotationDefaults.DEFAULT;
        INSTANCE = new ModelEncoderTwo();
        Annotation tag = new DoubleNode(1, encoding);
        Map tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        Collections.unmodifiableMap(new HashMap<>(tags));
        tag = new DoubleNode(2, encoding);
        tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        Collections.unmodifiableMap(new HashMap<>(tags));
        DoubleNode lastTag = new DoubleNode(3, encoding);
        HashMap lastTags = new HashMap<>();
        app.encoding.support.Encodings.putAnnotation(lastTag, lastTags, lastTag, lastTags);
    }

    @Override
    public final void encode(Object value, Object context) {
        ModelTwo model = (ModelTwo) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
