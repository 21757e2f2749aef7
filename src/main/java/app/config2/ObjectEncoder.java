// The fallback encoder of firebase-encoders-proto's ProtobufEncoder (not public in the library):
// every type without an encoder of its own fails.
package app.config2;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ObjectEncoder implements com.google.firebase.encoders.ObjectEncoder<Object> {
    public static final ObjectEncoder INSTANCE = new ObjectEncoder();

    @Override
    public void encode(Object value, ObjectEncoderContext context) throws EncodingException {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
