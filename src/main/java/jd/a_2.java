// Kotlin's Function0 under the name the code uses.
package jd;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {

    R h();

    @Override
    default R invoke() {
        return h();
    }
}
