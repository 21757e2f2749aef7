// firebase-encoders' ValueEncoder under the name the code uses.
package encoders;

import com.google.firebase.encoders.ValueEncoder;

public interface Decoder<T> extends ValueEncoder<T> {
}
