// firebase-encoders-proto's @Protobuf(tag, intEncoding), as AtProtobuf builds it, under the name
// the code uses; FieldTag, app.config2.QueueNode and app.transport.util.DoubleNode are it under
// their names, from their copies of Protobuf.IntEncoding.
package app.encoding;

import com.google.firebase.encoders.proto.Protobuf;
import java.lang.annotation.Annotation;

public class IntAnnotation implements Protobuf {
    private final int tag;
    private final Protobuf.IntEncoding intEncoding;

    public IntAnnotation(int tag, Enum<?> intEncoding) {
        this.tag = tag;
        this.intEncoding = Protobuf.IntEncoding.valueOf(intEncoding.name());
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
        return Protobuf.class;
    }
}
