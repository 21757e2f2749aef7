// Guava's Objects.equal under the name the code uses.
package app.util;

import com.google.common.base.Objects;

public final class Equality {

    public static boolean equal(Object first, Object second) {
        return Objects.equal(first, second);
    }
}
