// firebase-encoders' ObjectEncoder under the name the code uses; an encoder writes either
// encode(value, Context2), which the library's encode hands on to, or the library's own.
package encoders;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public interface Encoder<T> extends ObjectEncoder<T> {

    default void encode(T value, Context2 output) throws IOException {
        throw new EncodingException("No encoder for " + value.getClass());
    }

    @Override
    default void encode(T value, ObjectEncoderContext context) throws IOException {
        encode(value, (Context2) context);
    }
}
