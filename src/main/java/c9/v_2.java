// Guava's index checks under the name the code uses.
package c9;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public final class v_2 {

    // The message of Guava's checkPositionIndex for an index outside 0..size.
    public static String A(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    public static void v(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }
}
