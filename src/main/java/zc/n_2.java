// Kotlin's lastOrNull under the name the code uses.
package zc;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class n_2 {

    public static <T> T e0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
