// The fallback encoder of firebase-encoders-proto's ProtobufEncoder (not public in the library):
// every type without an encoder of its own fails.
package app.config2;

import com.google.firebase.encoders.EncodingException;
import gb.e_2;

public final class ObjectEncoder implements e_2<Object> {
    public static final ObjectEncoder INSTANCE = new ObjectEncoder();

    @Override
    public void a(Object value, Object context) throws EncodingException {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
