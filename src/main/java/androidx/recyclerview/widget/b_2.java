package androidx.recyclerview.widget;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Hash step of the app's data classes (not part of the RecyclerView library): adds a string's hash
 * to the running hash, then multiplies.
 * f is the step the code's encoders share: a field's tag into its property map, and a copy of the
 * map.
 */
public final class b_2 {

    public static int a(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static Map f(Annotation tag, Map properties, Annotation property, Map copied) {
        properties.put(tag.annotationType(), property);
        return Collections.unmodifiableMap(new HashMap<>(copied));
    }
}
