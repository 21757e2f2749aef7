// firebase-encoders-proto's @Protobuf(tag, intEncoding), as AtProtobuf builds it (its own
// implementation is not public in the library).
package app.encoding;

import com.google.firebase.encoders.proto.Protobuf;
import java.lang.annotation.Annotation;

/**
 * Both values are fixed at construction, so one instance describes one field's tag and integer
 * encoding for as long as it lives.
 */
public class ProtobufAnnotation implements Protobuf {
    private final int tag;
    private final Protobuf.IntEncoding intEncoding;

    public ProtobufAnnotation(int tag, Protobuf.IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Protobuf.IntEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        // Reports Protobuf as its type, so code reading annotations treats an instance like a
        // declared @Protobuf.
        return Protobuf.class;
    }
}
