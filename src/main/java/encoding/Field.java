// firebase-encoders' FieldDescriptor as the code builds it: a name and its property annotations.
package encoding;

import java.util.Map;

public final class Field extends encoders.Field {

    public Field(String name, Map<Class<?>, Object> properties, Object unused) {
        super(name, properties, unused);
    }
}
