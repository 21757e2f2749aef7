// Timber under the name the code uses.
package rg;

import timber.log.Timber;

public final class a_2 {

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void b(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void c(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }
}
