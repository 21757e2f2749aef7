// firebase-encoders' ObjectEncoderContext under the name the code uses: encode and add take a Field.
package encoders;

import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public interface Context2 extends ObjectEncoderContext {

    default Context2 add(Field field, Object value) throws IOException {
        add(field.descriptor, value);
        return this;
    }

    default Context2 encode(Field field, Object value) throws IOException {
        return add(field, value);
    }
}
