// firebase-encoders-proto's @Protobuf(tag, intEncoding), as AtProtobuf builds it, under the name
// the code uses.
package app.transport.util;

public final class DoubleNode extends app.encoding.IntAnnotation {

    public DoubleNode(int tag, app.transport.util.AnnotationDefaults intEncoding) {
        super(tag, intEncoding);
    }
}
