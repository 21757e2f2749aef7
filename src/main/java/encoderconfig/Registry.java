// firebase-encoders' EncoderConfig under the name the code uses: register is its registerEncoder.
package encoderconfig;

import encoders.Encoder;

public interface Registry {

    Registry register(Class clazz, Encoder encoder);
}
