// firebase-encoders' FieldDescriptor as the code builds it: a name and its property annotations
// (FieldDescriptor's own constructor is private); encoders pass its descriptor to
// ObjectEncoderContext.add.
package encoders;

import com.google.firebase.encoders.FieldDescriptor;
import java.lang.annotation.Annotation;
import java.util.Map;

public class Field {
    public final FieldDescriptor descriptor;

    /**
     * Only the map's values are used; the keys are ignored. Each value is cast to Annotation and
     * added as a property, so a value that is not an annotation throws ClassCastException. An
     * empty map yields a descriptor that carries only the name.
     */
    public Field(String name, Map<Class<?>, Object> properties, Object unused) {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(name);
        for (Object property : properties.values()) {
            builder.withProperty((Annotation) property);
        }
        this.descriptor = builder.build();
    }
}
