/*
 * Exposes one shared encoder instance; encode casts its arguments to ModelEight and
 * ObjectEncoderContext before anything else, so a value of another type fails with
 * ClassCastException.
 */
package app.transport.util;

import app.encoding.ProtobufAnnotation;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.util.HashMap;

/**
 * Singleton encoder for ModelEight values. It builds a single tag, 1, with
 * Protobuf.IntEncoding.DEFAULT and passes it straight to Encodings.putAnnotation.
 */
public final class ModelEncoderEight implements ObjectEncoder {
    /**
     * This initializer precedes the static block in textual order, so INSTANCE exists before the
     * tag is built.
     */
    public static final ModelEncoderEight INSTANCE = new ModelEncoderEight();

    static {
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        ProtobufAnnotation tag = new ProtobufAnnotation(1, intEncoding);
        HashMap tags = new HashMap<>();
        // The same annotation and the still-empty map fill both argument pairs.
        app.encoding.support.Encodings.putAnnotation(tag, tags, tag, tags);
    }

    @Override
    public final void encode(Object value, Object context) {
        ModelEight model = (ModelEight) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
