// firebase-encoders-proto's @Protobuf(tag, intEncoding), as AtProtobuf builds it, under the name
// the code uses.
package app.encoding;

public final class FieldTag extends IntAnnotation {

    public FieldTag(int tag, app.encoding.IntEncoding intEncoding) {
        super(tag, intEncoding);
    }
}
