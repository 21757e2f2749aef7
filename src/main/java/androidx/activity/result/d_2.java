// A map copy the code's encoders share and a two-part message (outlined helpers, not part of the
// Activity library).
package androidx.activity.result;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class d_2 {

    public static Map d(Map properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    public static String b(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
