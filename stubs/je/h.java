// Stands in for kotlin-reflect's ValueParameterData (a new parameter's type and whether it has a
// default value), which app.transport.util.RuntimeUtils reads; the served kotlin-reflect 1.8 no
// longer has it.
package je;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class h {
    public final KotlinType a;
    public final boolean b;

    public h(KotlinType a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
