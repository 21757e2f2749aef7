/*
 * Reports whether the running Android platform is API level 24 or newer.
 */
package app.config2;

import android.os.Build;

public final class BuildCompat {
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }
}
