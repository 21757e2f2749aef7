package app.camera2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws a translucent dark layer over its bounds with an oval hole cut in it, as a framing guide.
 * draw fits an oval of a fixed width-to-height ratio into the bounds minus the top and bottom
 * insets, clips that oval out, and fills the rest. Alpha and color filter calls are ignored.
 */
public final class CircleClipDrawable extends Drawable {
    public final Paint overlayPaint;
    public final float aspectRatio;
    /**
     * Pixels trimmed from the top and bottom of the bounds before the oval is fitted; the dark
     * fill still covers the full bounds.
     */
    public int topInset;
    public int bottomInset;

    public void draw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Rect bounds = getBounds();
        Rect targetRect = new Rect(bounds.left, bounds.top + this.topInset, bounds.right, bounds.bottom - this.bottomInset);
        float targetRatio = ((float) targetRect.width()) / ((float) targetRect.height());
        // Example: a 1000x1000 target has a ratio of 1.0, above 0.65, so the width shrinks to 650
        // and 175 is inset on each side. A taller target is trimmed top and bottom instead, so the
        // oval stays centred either way.
        if (targetRatio > this.aspectRatio) {
            float targetWidth = ((float) targetRect.height()) * this.aspectRatio;
            float inset = ((float) targetRect.width()) - targetWidth;
            double divisor = (double) 2;
            targetRect.inset((int)((double)inset / divisor), 0);
        } else {
            float targetHeight = (float) targetRect.width() / this.aspectRatio;
            float inset = (float) targetRect.height() - targetHeight;
            double divisor = (double) 2;
            targetRect.inset(0, (int) ((double) inset / divisor));
        }

        Path outCircle = new Path();
        outCircle.addOval(new RectF(targetRect), Path.Direction.CCW);


        // clipOutPath exists only from API 26; older versions get the same cut-out through the
        // Region.Op form. The clip is restored after the fill, so later drawing is not cut.
        int saveCount = canvas.save();
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutPath(outCircle);
        } else {
            canvas.clipPath(outCircle, Region.Op.DIFFERENCE);
        }


        canvas.drawRect(this.getBounds(), this.overlayPaint);
        canvas.restoreToCount(saveCount);
    }

    public void setAlpha(int alpha) {
    }

    public void setColorFilter( ColorFilter colorFilter) {
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public CircleClipDrawable() {
        Paint paint = new Paint();
        // An ARGB color that is black with partial alpha, so the preview stays visible under the
        // layer.
        paint.setColor(Color.parseColor("#66000000"));
        this.overlayPaint = paint;
        this.aspectRatio = 0.65F;
    }
}
