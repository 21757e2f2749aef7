// firebase-encoders' EncoderConfig under the name the code uses: register is its registerEncoder.
package encoderconfig;

import com.google.firebase.encoders.ObjectEncoder;

public interface Registry {

    Registry register(Class clazz, ObjectEncoder encoder);
}
