/*
 * Pairs a tooth bitmap with a gum bitmap and the tooth's box in an original image, and on
 * construction rescales that box into the tooth bitmap's pixel space. Equality, hashing and
 * toString cover the two bitmaps and the six original integers; the four scaled coordinates are
 * derived and are not compared.
 */
package app.editor.support;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class ToothImage {

    public final Bitmap toothBitmap;

    public final Bitmap gumBitmap;

    public final int originalHeight;

    public final int originalWidth;

    public final int originalStartX;

    public final int originalStartY;

    public final int originalEndX;

    public final int originalEndY;

    /**
     * Scaled fields are in toothBitmap pixels: X values use the width ratio and Y values the
     * height ratio.
     */
    public final float scaledStartX;

    public final float scaledStartY;

    public final float scaledEndX;

    public final float scaledEndY;

    public ToothImage(Bitmap toothBitmap, Bitmap gumBitmap, int originalHeight, int originalWidth, int originalStartX, int originalStartY, int originalEndX, int originalEndY) {
        this.toothBitmap = toothBitmap;
        this.gumBitmap = gumBitmap;
        this.originalHeight = originalHeight;
        this.originalWidth = originalWidth;
        this.originalStartX = originalStartX;
        this.originalStartY = originalStartY;
        this.originalEndX = originalEndX;
        this.originalEndY = originalEndY;

        // Example: originalWidth 2000 with a 500 px wide bitmap gives a ratio of 0.25, so
        // originalStartX 800 becomes 200. The math is float, so originalWidth or originalHeight 0
        // yields Infinity, or NaN when the coordinate is also 0, instead of an exception. The gum
        // bitmap's size plays no part.
        this.scaledStartX = ((float) originalStartX) * (((float) toothBitmap.getWidth()) / ((float) originalWidth));
        this.scaledStartY = ((float) originalStartY) * (((float) toothBitmap.getHeight()) / ((float) originalHeight));
        this.scaledEndX = ((float) originalEndX) * (((float) toothBitmap.getWidth()) / ((float) originalWidth));
        this.scaledEndY = ((float) originalEndY) * (((float) toothBitmap.getHeight()) / ((float) originalHeight));

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToothImage)) {
            return false;
        }
        ToothImage toothImage = (ToothImage) obj;
        // Intrinsics.areEqual calls equals on the first bitmap when both are non-null, and treats
        // two nulls as equal.
        if (!Intrinsics.areEqual(this.toothBitmap, toothImage.toothBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gumBitmap, toothImage.gumBitmap)) {
            return false;
        }
        if (this.originalHeight != toothImage.originalHeight) {
            return false;
        }
        if (this.originalWidth != toothImage.originalWidth) {
            return false;
        }
        if (this.originalStartX != toothImage.originalStartX) {
            return false;
        }
        if (this.originalStartY != toothImage.originalStartY) {
            return false;
        }
        if (this.originalEndX != toothImage.originalEndX) {
            return false;
        }
        return this.originalEndY == toothImage.originalEndY;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain: the tooth bitmap hash first, then the gum bitmap, then the
        // six original integers in the order equals checks them.
        return ((((((((((((this.gumBitmap.hashCode() + (this.toothBitmap.hashCode() * 31)) * 31) + this.originalHeight) * 31) + this.originalWidth) * 31) + this.originalStartX) * 31) + this.originalStartY) * 31) + this.originalEndX) * 31) + this.originalEndY;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ToothImage(toothBitmap=");
        builder.append(this.toothBitmap);
        builder.append(", gumBitmap=");
        builder.append(this.gumBitmap);
        builder.append(", originalHeight=");
        builder.append(this.originalHeight);
        builder.append(", originalWidth=");
        builder.append(this.originalWidth);
        builder.append(", originalStartX=");
        builder.append(this.originalStartX);
        builder.append(", originalStartY=");
        builder.append(this.originalStartY);
        builder.append(", originalEndX=");
        builder.append(this.originalEndX);
        builder.append(", originalEndY=");
        builder.append(this.originalEndY);
        builder.append(')');
        return builder.toString();
    }
}
