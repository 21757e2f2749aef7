// firebase-encoders-proto's @Protobuf(tag, intEncoding), as AtProtobuf builds it, under the name
// the code uses.
package app.encoding;

import com.google.firebase.encoders.proto.Protobuf;
import java.lang.annotation.Annotation;

public final class IntAnnotation implements Protobuf {
    private final int tag;
    private final Protobuf.IntEncoding intEncoding;

    public IntAnnotation(int tag, app.encoding.IntFormat intEncoding) {
        this.tag = tag;
        this.intEncoding = Protobuf.IntEncoding.valueOf(intEncoding.name());
    }

    public IntAnnotation(int tag, app.encoding.Config intEncoding) {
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
