package app.config2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import encoding.Context2;
import encoding.Encoder;
import encoding.Field;

public final class ErrorEventEncoder implements Encoder {
    public static final ErrorEventEncoder INSTANCE;
    public static final Field errorCodeDescriptor;
    public static final Field eventTypeDescriptor;
    public static final Field optionsDescriptor;

    static {
        DoubleNode defaultNode = DoubleNode.DEFAULT;
        INSTANCE = new ErrorEventEncoder();
        Annotation annotation = new QueueNode(1, defaultNode);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        optionsDescriptor = new Field("options", androidx.activity.result.d_2.d(map), null);
        Annotation annotation1 = new QueueNode(2, defaultNode);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        eventTypeDescriptor = new Field("eventType", androidx.activity.result.d_2.d(map1), null);
        Annotation annotation2 = new QueueNode(3, defaultNode);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        errorCodeDescriptor = new Field("errorCode", androidx.activity.result.d_2.d(map2), null);
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        FaceDetectionRequest faceDetectionRequest = (FaceDetectionRequest) value;
        Context2 context2 = (Context2) output;
        context2.add(optionsDescriptor, faceDetectionRequest.options);
        context2.add(eventTypeDescriptor, faceDetectionRequest.eventType);
        context2.add(errorCodeDescriptor, faceDetectionRequest.errorCode);
    }
}
