/*
 * Turns an ErrorEvent into tagged fields on an ObjectEncoderContext. The descriptors are built
 * once when the class loads, and the single shared instance reuses them for every event that
 * encode handles.
 */
package app.encoding;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import encoders.Field;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

/**
 * Encodes an ErrorEvent as four fields with tags 1 to 4. Each field's name is paired with its
 * ProtobufAnnotation.
 */
public final class ErrorEventEncoder implements ObjectEncoder {
    /**
     * The class has no instance fields, so one object can serve every encode call.
     */
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();
    public static final Field errorCodeDescriptor;
    public static final Field isColdCallDescriptor;
    public static final Field imageInfoDescriptor;
    public static final Field detectorOptionsDescriptor;

    static {
        // All four annotations share this default int encoding and differ only in their tag
        // number.
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        Annotation errorCodeAnnotation = new ProtobufAnnotation(1, intEncoding);
        HashMap hashMap = new HashMap<>();
        // Keying by annotationType leaves exactly one entry in each map, the annotation for that
        // field.
        hashMap.put(errorCodeAnnotation.annotationType(), errorCodeAnnotation);
        // The descriptor pairs the name errorCode with tag 1, and the three blocks below repeat
        // the pattern for tags 2 to 4.
        errorCodeDescriptor = new Field("errorCode", app.encoding.support.Encodings.unmodifiableCopy(hashMap), null);

        Annotation isColdCallAnnotation = new ProtobufAnnotation(2, intEncoding);
        HashMap hashMap2 = new HashMap<>();
        hashMap2.put(isColdCallAnnotation.annotationType(), isColdCallAnnotation);
        isColdCallDescriptor = new Field("isColdCall", app.encoding.support.Encodings.unmodifiableCopy(hashMap2), null);

        Annotation imageInfoAnnotation = new ProtobufAnnotation(3, intEncoding);
        HashMap hashMap3 = new HashMap<>();
        hashMap3.put(imageInfoAnnotation.annotationType(), imageInfoAnnotation);
        imageInfoDescriptor = new Field("imageInfo", app.encoding.support.Encodings.unmodifiableCopy(hashMap3), null);

        Annotation detectorOptionsAnnotation = new ProtobufAnnotation(4, intEncoding);
        HashMap hashMap4 = new HashMap<>();
        hashMap4.put(detectorOptionsAnnotation.annotationType(), detectorOptionsAnnotation);
        detectorOptionsDescriptor = new Field("detectorOptions", app.encoding.support.Encodings.unmodifiableCopy(hashMap4), null);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // These casts throw ClassCastException unless the caller passes an ErrorEvent and an
        // ObjectEncoderContext.
        ErrorEvent errorEvent = (ErrorEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Fields are added in tag order, each through a descriptor from the static block, which
        // class loading has already run.
        context.add(errorCodeDescriptor.descriptor, errorEvent.errorCode);
        context.add(isColdCallDescriptor.descriptor, errorEvent.isColdCall);
        context.add(imageInfoDescriptor.descriptor, null);
        context.add(detectorOptionsDescriptor.descriptor, errorEvent.detectorOptions);
    }
}
