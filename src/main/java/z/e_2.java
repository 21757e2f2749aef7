// Kotlin's Intrinsics under the name the code uses.
package z;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 {

    public static void h(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void o(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean d(float first, float second) {
        return Intrinsics.areEqual((Float) first, second);
    }

    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
