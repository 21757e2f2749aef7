// Kotlin's CollectionsKt under the name the code uses.
package zc;

import kotlin.collections.CollectionsKt;

public final class j_2 {

    public static <T> int H(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
