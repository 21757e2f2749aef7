// datatransport's Priority under the name the code uses.
package transport;

import com.google.android.datatransport.Priority;

public final class PayloadPriority {
    public static final Priority DEFAULT = Priority.DEFAULT;
}
