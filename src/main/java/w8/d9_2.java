// androidx.core's Preconditions.checkArgument under the name the code uses.
package w8;

import androidx.core.util.Preconditions;

public final class d9_2 {
    private d9_2() {
    }

    public static void b(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
