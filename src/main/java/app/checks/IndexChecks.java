// Guava's Preconditions under the name the code uses.
package app.checks;

import com.google.common.base.Preconditions;

public final class IndexChecks {

    public static int checkElementIndex(int index, int size, String desc) {
        return Preconditions.checkElementIndex(index, size, desc);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    public static String positionIndexMessage(int index, int size, String desc) {
        return c9.v_2.A(index, size, desc);
    }
}
