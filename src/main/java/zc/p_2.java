// Kotlin's empty list under the name the code uses.
package zc;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class p_2 {

    public static final List i = CollectionsKt.emptyList();
}
