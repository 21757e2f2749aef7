/*
 * Wraps a single tooth bitmap as a value type whose equality, hash and string all come from that
 * bitmap. hashCode calls toothBitmap.hashCode() directly, so a null bitmap makes it throw
 * NullPointerException, while equals accepts null through Intrinsics.areEqual.
 */
package app.editor.support;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class ToothLine {

    public final Bitmap toothBitmap;

    public ToothLine(Bitmap toothBitmap) {
        this.toothBitmap = toothBitmap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToothLine)) {
            return false;
        }
        return Intrinsics.areEqual(this.toothBitmap, ((ToothLine) obj).toothBitmap);
    }

    @Override
    public int hashCode() {
        return this.toothBitmap.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ToothLine(toothBitmap=");
        builder.append(this.toothBitmap);
        builder.append(')');
        return builder.toString();
    }
}
