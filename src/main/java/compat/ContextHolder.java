// ContextCompat under the name the code uses.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextHolder {

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
