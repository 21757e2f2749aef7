// Two steps the code's encoders share (outlined helpers): a field's tag into its property map with a
// copy of the map, and an unmodifiable copy of a property map.
package app.encoding.support;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Encodings {

    public static Map putAnnotation(Annotation tag, Map properties, Annotation property, Map copied) {
        properties.put(tag.annotationType(), property);
        return Collections.unmodifiableMap(new HashMap<>(copied));
    }

    public static Map unmodifiableCopy(Map properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }
}
