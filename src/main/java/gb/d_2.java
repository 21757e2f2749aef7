// firebase-encoders' FieldDescriptor as the code builds it: a name and its property annotations.
package gb;

import java.util.Map;

public final class d_2 extends encoders.Field {

    public d_2(String name, Map<Class<?>, Object> properties, Object unused) {
        super(name, properties, unused);
    }
}
