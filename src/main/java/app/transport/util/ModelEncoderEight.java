package app.transport.util;

import java.util.HashMap;

/**
 * Singleton encoder for ModelEight values. It builds a single tag, 1, with
 * AnnotationDefaults.DEFAULT and passes it straight to b_2.f.
 */
public final class ModelEncoderEight implements gb.e_2 {
    public static final ModelEncoderEight INSTANCE = new ModelEncoderEight();

    static {
        AnnotationDefaults encoding = AnnotationDefaults.DEFAULT;
        DoubleNode tag = new DoubleNode(1, encoding);
        HashMap tags = new HashMap<>();
        androidx.recyclerview.widget.b_2.f(tag, tags, tag, tags);
    }

    @Override
    public final void a(Object value, Object context) {
        ModelEight model = (ModelEight) value;
        gb.f_2 encoderContext = (gb.f_2) context;
        throw null;
    }
}
