/*
 * Keeps object encoders and value encoders per class in two hash maps, plus a fallback object
 * encoder, and returns the registry from registration so calls can be chained.
 */
package app.config2;

import com.google.firebase.encoders.ValueEncoder;
import encoderconfig.Registry;
import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry implements Registry {

    public final Map<Class<?>, com.google.firebase.encoders.ObjectEncoder<?>> encoders =
            new HashMap();

    public final Map<Class<?>, ValueEncoder<?>> valueEncoders =
            new HashMap();

    public final com.google.firebase.encoders.ObjectEncoder<Object> fallbackEncoder =
            app.encoding.DefaultEncoder.INSTANCE;

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    @Override
    public final Registry registerEncoder(Class cls, com.google.firebase.encoders.ObjectEncoder encoder) {
        this.encoders.put(cls, encoder);
        // Dropping any value encoder for the class leaves the object encoder just stored as the
        // only one kept for it.
        this.valueEncoders.remove(cls);
        return this;
    }
}
