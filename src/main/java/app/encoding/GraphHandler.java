package app.encoding;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import app.encoding.support.Encodings;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared encoder for ArrayNode values. INSTANCE is assigned before the static block runs, because
 * static initializers execute in source order.
 */
public final class GraphHandler implements ObjectEncoder<ArrayNode> {
    public static final GraphHandler INSTANCE = new GraphHandler();

    // Builds the property map of each field tag; the results are not kept.
    static {
        // Tags 1 through 8 all share this one IntFormat.DEFAULT; only the tag number passed to
        // IntAnnotation differs.
        IntFormat format = IntFormat.DEFAULT;
        Annotation tag1 = new IntAnnotation(1, format);
        Map<Class<? extends Annotation>, Annotation> tag1Properties = new HashMap<>();
        // Keyed by annotationType(), so a second put of the same type would replace this entry.
        tag1Properties.put(tag1.annotationType(), tag1);
        // new HashMap copies the entries first, so later changes to tag1Properties would not show
        // in the unmodifiable map.
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        Annotation tag2 = new IntAnnotation(2, format);
        Map<Class<? extends Annotation>, Annotation> tag2Properties = new HashMap<>();
        tag2Properties.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tag2Properties));
        Annotation tag3 = new IntAnnotation(3, format);
        Map<Class<? extends Annotation>, Annotation> tag3Properties = new HashMap<>();
        tag3Properties.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(tag3Properties));
        Annotation tag4 = new IntAnnotation(4, format);
        Map<Class<? extends Annotation>, Annotation> tag4Properties = new HashMap<>();
        tag4Properties.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(tag4Properties));
        Annotation tag5 = new IntAnnotation(5, format);
        Map<Class<? extends Annotation>, Annotation> tag5Properties = new HashMap<>();
        tag5Properties.put(tag5.annotationType(), tag5);
        Collections.unmodifiableMap(new HashMap<>(tag5Properties));
        Annotation tag6 = new IntAnnotation(6, format);
        Map<Class<? extends Annotation>, Annotation> tag6Properties = new HashMap<>();
        tag6Properties.put(tag6.annotationType(), tag6);
        Collections.unmodifiableMap(new HashMap<>(tag6Properties));
        Annotation tag7 = new IntAnnotation(7, format);
        Map<Class<? extends Annotation>, Annotation> tag7Properties = new HashMap<>();
        tag7Properties.put(tag7.annotationType(), tag7);
        Collections.unmodifiableMap(new HashMap<>(tag7Properties));
        // Tags 1 through 7 each get their own one-entry map; tag 8, the highest, differs.
        IntAnnotation tag8 = new IntAnnotation(8, format);
        HashMap<Class<? extends Annotation>, Annotation> tag8Properties = new HashMap<>();
        // Tag 8 goes through Encodings.putAnnotation instead of a direct put.
        Encodings.putAnnotation(tag8, tag8Properties, tag8, tag8Properties);
    }

    @Override
    public void encode(ArrayNode value, ObjectEncoderContext context) {
        throw null;
    }
}
