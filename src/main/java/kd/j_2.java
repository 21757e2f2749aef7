// Kotlin's Lambda under the name the code uses.
package kd;

import kotlin.jvm.internal.Lambda;

public abstract class j_2<R> extends Lambda<R> {

    public j_2(int arity) {
        super(arity);
    }
}
