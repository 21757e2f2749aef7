// Kotlin's Intrinsics under the name the code uses.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
