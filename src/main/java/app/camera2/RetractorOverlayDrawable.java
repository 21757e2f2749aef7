package app.camera2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import co.gallara.smileplus.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Draws one of two guide images, a retractor outline or a smile outline, inside a box derived from
 * its bounds. draw fits a box of a fixed width-to-height ratio centred in the bounds, shrinks it,
 * and moves it toward the bottom. It then positions and draws the overlay that overlayType
 * selects. Tint lists are passed on to both images, while alpha and color filters are ignored.
 */
public final class RetractorOverlayDrawable extends Drawable {
    public final Drawable smileOverlay;
    public final Drawable retractorOverlay;
    public final float aspectRatio;
    /**
     * Public and mutable. Only Retractor selects the retractor image, and any other value selects
     * the smile image. Assigning it does not invalidate the drawable by itself.
     */
    public ImageType overlayType;

    public void draw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Rect targetRect = new Rect(this.getBounds());
        Intrinsics.checkNotNullExpressionValue(targetRect, "bounds");
        float targetRatio = ((float) targetRect.width()) / ((float) targetRect.height());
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

        // Example: a 790x1000 box keeps its size at ratio 0.79, and the margin is 80, so the line
        // sits 80 above the bottom. Insetting 158 on each side and 200 at top and bottom leaves
        // 474x600, and the box then ends on that line.
        int smileMarginBottom = (int) (0.08D * (float) targetRect.height());
        int bottom = targetRect.bottom - smileMarginBottom;
        int smileHeightPadding = (int) (0.2D * (float) targetRect.height());
        int smileWidthPadding = (int) (0.2D * (float) targetRect.width());
        targetRect.inset(smileWidthPadding, smileHeightPadding);
        // Keeps the shrunk width, height and side edges but moves the box so its bottom edge lies
        // on the margin line, instead of leaving it centred.
        targetRect.set(targetRect.left, bottom - targetRect.height(), targetRect.right, bottom);

        Drawable overlay;
        if (this.overlayType == ImageType.Retractor) {
            overlay = retractorOverlay;
        } else {
            overlay = smileOverlay;
        }

        // ContextCompat.getDrawable is nullable, so both the bounds step and the draw step skip a
        // missing image.
        if (overlay != null) {
            overlay.setBounds(targetRect);
        }

        if (overlay != null) {
            overlay.draw(canvas);
        }
    }

    public void setAlpha(int alpha) {
    }

    public void setColorFilter( ColorFilter colorFilter) {
    }


    public int getOpacity() {
       return PixelFormat.TRANSLUCENT;
    }

    public void setTintList( ColorStateList tint) {
        super.setTintList(tint);
        Drawable drawable = this.retractorOverlay;
        if(drawable != null) {
            drawable.setTintList(tint);
        }

        drawable = this.smileOverlay;
        if(drawable != null) {
            drawable.setTintList(tint);
        }

        // Requests a redraw so the new tint shows at once.
        this.invalidateSelf();
    }

    public RetractorOverlayDrawable(Context context) {


        this.aspectRatio = 0.79F;
        this.overlayType = ImageType.Retractor;
        this.smileOverlay = ContextCompat.getDrawable(context, R.drawable.ic_smile_overlay);
        this.retractorOverlay = ContextCompat.getDrawable(context, R.drawable.ic_retractor_overlay);
    }
}
