// firebase-encoders' ObjectEncoderContext under the name the code uses: add takes a Field.
package encoding;

import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public interface Context2 extends ObjectEncoderContext {

    default Context2 add(Field field, Object value) throws IOException {
        add(field.descriptor, value);
        return this;
    }
}
