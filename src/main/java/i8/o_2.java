// Play services' Preconditions under the name the code uses.
package i8;

import com.google.android.gms.common.internal.Preconditions;

public final class o_2 {

    public static void b(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }
}
