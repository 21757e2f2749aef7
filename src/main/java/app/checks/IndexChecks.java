// The message of Guava's checkPositionIndex for an index outside 0..size (Guava keeps it private).
package app.checks;

import com.google.common.base.Strings;

public final class IndexChecks {

    public static String positionIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        }
        // Example: index 5, size 3, desc "index" gives "index (5) must not be greater than size
        // (3)"; the range itself is not checked here.
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }
}
