// firebase-encoders-proto's @Protobuf(tag, intEncoding), as AtProtobuf builds it, under the name
// the code uses.
package app.config2;

public final class QueueNode extends app.encoding.IntAnnotation {

    public QueueNode(int tag, app.config2.DoubleNode intEncoding) {
        super(tag, intEncoding);
    }
}
