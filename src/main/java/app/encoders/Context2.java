// firebase-encoders' ObjectEncoderContext under the name the code uses.
package app.encoders;

import com.google.firebase.encoders.ObjectEncoderContext;

public interface Context2 extends ObjectEncoderContext {
}
