// firebase-encoders' ObjectEncoderContext under the name the code uses: f(field, value) is its add.
package gb;

import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public interface f_2 extends ObjectEncoderContext {

    default ObjectEncoderContext f(d_2 field, Object value) throws IOException {
        return add(field.descriptor, value);
    }
}
