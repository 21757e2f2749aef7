// Stands in for kotlin-reflect's ValueParameterData (a new parameter's type and whether it has a
// default value), which app.transport.util.RuntimeUtils reads; the served kotlin-reflect 1.8 no
// longer has it.
package je;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ValueParameterData {
    public final KotlinType type;
    public final boolean declaresDefaultValue;

    public ValueParameterData(KotlinType type, boolean declaresDefaultValue) {
        this.type = type;
        this.declaresDefaultValue = declaresDefaultValue;
    }
}
