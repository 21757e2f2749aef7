// firebase-encoders' ObjectEncoder under the name the code uses.
package encoding;

import com.google.firebase.encoders.ObjectEncoder;

public interface Encoder<T> extends ObjectEncoder<T> {
}
