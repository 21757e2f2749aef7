/*
 * Firebase ObjectEncoder that writes a FaceDetectionRequest as three protobuf fields: options as
 * tag 1, eventType as tag 2 and errorCode as tag 3, all using the DEFAULT int encoding. The static
 * block creates the singleton and builds one Field per property from its name and an unmodifiable
 * copy of a map keyed by the annotation's type. Because the descriptors are static, each encode
 * call reuses them and only reads the request's three members.
 */
package app.config2;

import app.encoding.ProtobufAnnotation;
import com.google.firebase.encoders.proto.Protobuf;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import encoders.Field;

public final class ErrorEventEncoder implements ObjectEncoder {
    public static final ErrorEventEncoder INSTANCE;
    /**
     * Built last in the static block, carrying tag 3.
     */
    public static final Field errorCodeDescriptor;
    public static final Field eventTypeDescriptor;
    /**
     * Built first in the static block, carrying tag 1.
     */
    public static final Field optionsDescriptor;

    static {
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ErrorEventEncoder();
        Annotation annotation = new ProtobufAnnotation(1, intEncoding);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // The map is copied into an unmodifiable form before it goes into the Field, so later puts
        // to this local map do not reach the descriptor.
        optionsDescriptor = new Field("options", app.encoding.support.Encodings.unmodifiableCopy(map), null);
        Annotation annotation1 = new ProtobufAnnotation(2, intEncoding);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        eventTypeDescriptor = new Field("eventType", app.encoding.support.Encodings.unmodifiableCopy(map1), null);
        Annotation annotation2 = new ProtobufAnnotation(3, intEncoding);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        errorCodeDescriptor = new Field("errorCode", app.encoding.support.Encodings.unmodifiableCopy(map2), null);
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // Anything other than a FaceDetectionRequest fails here with ClassCastException.
        FaceDetectionRequest faceDetectionRequest = (FaceDetectionRequest) value;
        ObjectEncoderContext context2 = (ObjectEncoderContext) output;
        // Fields are added in tag order 1, 2, 3; an IOException from the context stops encoding
        // and leaves any later fields unwritten.
        context2.add(optionsDescriptor.descriptor, faceDetectionRequest.options);
        context2.add(eventTypeDescriptor.descriptor, faceDetectionRequest.eventType);
        context2.add(errorCodeDescriptor.descriptor, faceDetectionRequest.errorCode);
    }
}
