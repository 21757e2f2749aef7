// Stands in for firebase-encoders-proto's AtProtobuf.ProtobufImpl (not among the build's
// dependencies) as the lib copy camera.core.BoundedStack builds it.
package app.transport;

public final class EncodingConfigImpl implements EncodingConfig {
    private final int tag;
    private final Encoding intEncoding;

    public EncodingConfigImpl(int tag, Encoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Encoding intEncoding() {
        return intEncoding;
    }
}
