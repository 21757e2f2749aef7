// The StringBuilder the code's toString methods start from, under the name the code uses.
// c is the step the code's encoders share: a field's tag into its property map, and a copy of the map.
package android.support.v4.media;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class a_2 {

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }

    public static Map c(Annotation tag, Map properties, Annotation property, Map copied) {
        properties.put(tag.annotationType(), property);
        return Collections.unmodifiableMap(new HashMap<>(copied));
    }
}
