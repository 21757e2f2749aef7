package app.config2;

import gb.e_2;
import com.google.firebase.encoders.ValueEncoder;
import hb.b_2;
import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry implements b_2 {

    public final Map<Class<?>, e_2<?>> encoders =
            new HashMap();

    public final Map<Class<?>, ValueEncoder<?>> valueEncoders =
            new HashMap();

    public final e_2<Object> fallbackEncoder =
            ObjectEncoder.INSTANCE;

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    @Override
    public final b_2 a(Class cls, e_2 encoder) {
        this.encoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
