// The fallback encoder of firebase-encoders-proto's ProtobufEncoder (not public in the library):
// every type without an encoder of its own fails.
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class DefaultEncoder implements ObjectEncoder<Object> {
    /**
     * One shared instance is enough, since it keeps no state.
     */
    public static final DefaultEncoder INSTANCE = new DefaultEncoder();

    @Override
    public void encode(Object value, ObjectEncoderContext output) throws EncodingException {
        // Always throws; value must be non-null, and an anonymous or local class has no canonical
        // name, so the message then ends in null.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
