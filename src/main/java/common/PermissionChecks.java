// Guava's Preconditions under the name the code uses.
package common;

import com.google.common.base.Preconditions;

public final class PermissionChecks {

    public static int checkIndex(int index, int size, String desc) {
        return Preconditions.checkElementIndex(index, size, desc);
    }

    public static void checkRange(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }
}
