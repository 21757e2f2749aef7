package app.transport.util;

import app.encoding.ProtobufAnnotation;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton encoder for ModelFour values. Tags 1 to 5 all use Protobuf.IntEncoding.DEFAULT. Tags 1
 * through 4 follow the build-and-discard pattern, and only the last tag, 5, goes to Encodings.putAnnotation, so
 * adding a tag means moving that call.
 */
public final class ModelEncoderFour implements ObjectEncoder {
    public static final ModelEncoderFour INSTANCE;

    // The per-field annotation maps are built and then discarded.
    static {
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelEncoderFour();
        Annotation tag = new ProtobufAnnotation(1, intEncoding);
        Map tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        Collections.unmodifiableMap(new HashMap<>(tags));
        tag = new ProtobufAnnotation(2, intEncoding);
        tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        Collections.unmodifiableMap(new HashMap<>(tags));
        tag = new ProtobufAnnotation(3, intEncoding);
        tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        Collections.unmodifiableMap(new HashMap<>(tags));
        tag = new ProtobufAnnotation(4, intEncoding);
        tags = new HashMap<>();
        tags.put(tag.annotationType(), tag);
        Collections.unmodifiableMap(new HashMap<>(tags));
        ProtobufAnnotation lastTag = new ProtobufAnnotation(5, intEncoding);
        HashMap lastTags = new HashMap<>();
        app.encoding.support.Encodings.putAnnotation(lastTag, lastTags, lastTag, lastTags);
    }

    @Override
    public final void encode(Object value, Object context) {
        ModelFour model = (ModelFour) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
