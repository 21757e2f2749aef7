package app.transport.util;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton encoder for StubKeyOne values. Tags 1 to 4 all use AnnotationDefaults.DEFAULT. Tags 1
 * through 3 follow the build-and-discard pattern, and only the last tag, 4, goes to Encodings.putAnnotation.
 */
public final class ModelEncoderSeven implements ObjectEncoder {
    public static final ModelEncoderSeven INSTANCE;

    // The per-field annotation maps are built and then discarded.
    static {
        AnnotationDefaults encoding = AnnotationDefaults.DEFAULT;
        INSTANCE = new ModelEncoderSeven();
        Annotation tag = new DoubleNode(1, encoding);
        Map tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        Collections.unmodifiableMap(new HashMap<>(tags));
        tag = new DoubleNode(2, encoding);
        tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        Collections.unmodifiableMap(new HashMap<>(tags));
        tag = new DoubleNode(3, encoding);
        tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        Collections.unmodifiableMap(new HashMap<>(tags));
        DoubleNode lastTag = new DoubleNode(4, encoding);
        HashMap lastTags = new HashMap<>();
        app.encoding.support.Encodings.putAnnotation(lastTag, lastTags, lastTag, lastTags);
    }

    @Override
    public final void encode(Object value, Object context) {
        StubKeyOne model = (StubKeyOne) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
