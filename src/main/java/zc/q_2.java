// Kotlin's empty map under the name the code uses.
package zc;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class q_2 {

    public static final Map i = MapsKt.emptyMap();
}
