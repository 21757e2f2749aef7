// firebase-encoders' EncoderConfig under the name the code uses: registerEncoder(type, encoder) is its own, without the ValueEncoder overload.
package hb;

import com.google.firebase.encoders.ObjectEncoder;

public interface b_2 {

    b_2 registerEncoder(Class cls, ObjectEncoder encoder);
}
