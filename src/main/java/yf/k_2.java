// Kotlin's StringsKt under the name the code uses.
package yf;

import kotlin.text.StringsKt;

public final class k_2 {

    public static CharSequence F0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
