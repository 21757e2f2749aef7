// firebase-encoders' ObjectEncoder under the name the code uses: encode(value, Context2) is its encode.
package app.encoders;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public interface Encoder<T> extends ObjectEncoder<T> {

    void encode(T value, Context2 context) throws IOException;

    @Override
    default void encode(T value, ObjectEncoderContext context) throws IOException {
        encode(value, (Context2) context);
    }
}
