// Kotlin's closeFinally and coerceIn and Apollo's QueryDocumentMinifier under the name the code uses.
package qd;

import java.io.Closeable;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;

import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

public final class t_2 {

    public static void d(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static float e(float value, float minimumValue, float maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static String o(String queryDocument) {
        return QueryDocumentMinifier.minify(queryDocument);
    }
}
