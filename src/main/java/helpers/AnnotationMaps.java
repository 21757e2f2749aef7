// Puts a field's tag into its property map and copies the map (an outlined helper the code's
// encoders share).
package helpers;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationMaps {

    public static Map putTag(Annotation tag, Map properties, Annotation property, Map copied) {
        properties.put(tag.annotationType(), property);
        return Collections.unmodifiableMap(new HashMap<>(copied));
    }
}
