// firebase-encoders' ValueEncoder under the name the code uses.
package gb;

import com.google.firebase.encoders.ValueEncoder;

public interface g_2<T> extends ValueEncoder<T> {
}
