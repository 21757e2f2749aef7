// Guava's Preconditions under the name the code uses.
package checks;

import com.google.common.base.Preconditions;

public final class Checks {

    public static int checkElementIndex(int index, int size, String desc) {
        return Preconditions.checkElementIndex(index, size, desc);
    }
}
