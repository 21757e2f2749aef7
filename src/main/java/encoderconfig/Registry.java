// firebase-encoders' EncoderConfig under the name the code uses, without its ValueEncoder overload.
package encoderconfig;

import com.google.firebase.encoders.ObjectEncoder;

public interface Registry {

    /**
     * Returns a Registry, which lets registrations be chained.
     */
    Registry registerEncoder(Class clazz, ObjectEncoder encoder);
}
