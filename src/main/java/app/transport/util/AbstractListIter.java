// Guava's Objects.equal under the name the code uses.
package app.transport.util;

import com.google.common.base.Objects;

public final class AbstractListIter {

    public static boolean equal(Object first, Object second) {
        return Objects.equal(first, second);
    }
}
