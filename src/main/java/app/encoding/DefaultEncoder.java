// The fallback encoder of firebase-encoders-proto's ProtobufEncoder (not public in the library):
// every type without an encoder of its own fails.
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import encoders.Context2;
import encoders.Encoder;

public final class DefaultEncoder implements Encoder<Object> {
    public static final DefaultEncoder INSTANCE = new DefaultEncoder();

    @Override
    public void encode(Object value, Context2 output) throws EncodingException {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
