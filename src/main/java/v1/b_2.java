// Room's CursorUtil under the name the code uses.
package v1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class b_2 {

    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
