// Apollo's Utils.checkNotNull under the name the code uses.
package w;

import com.apollographql.apollo.api.internal.Utils;

public final class d_2 {
    private d_2() {
    }

    public static <T> T h(T reference, String errorMessage) {
        return Utils.checkNotNull(reference, errorMessage);
    }
}
