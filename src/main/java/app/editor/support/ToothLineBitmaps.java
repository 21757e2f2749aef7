package app.editor.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import co.gallara.smileplus.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Tooth line bitmaps: the outer key selects the t1/t2/t3 drawable set,
 * the inner key (4..11) maps to tooth_line_(key + 1).
 */
public final class ToothLineBitmaps {

    public final Context context;
    /**
     * Outer keys 1, 2 and 3 select the t1, t2 and t3 sets. Each inner map holds keys 4..11 in
     * insertion order, and key k maps to tooth_line_(k + 1). For example, key 4 maps to
     * t1_tooth_line_5 and key 11 to t1_tooth_line_12.
     */
    public final Map<Integer, Map<Integer, ToothLine>> bitmaps;

    /** Returns the drawable's bitmap, or renders the drawable into a new ARGB_8888 bitmap. */
    public final Bitmap loadBitmap(int drawable) {
        Drawable d = AppCompatResources.getDrawable(context, drawable);
        // A null drawable fails here with a NullPointerException, before any cast or size lookup.
        Objects.requireNonNull(d);
        if (d instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            // A bitmap-backed drawable is returned as is, without rendering.
            return bitmap;
        }

        // The intrinsic width and height must both be positive. createBitmap throws for a size of
        // 0 or -1, which drawables report when they have no intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds start empty. Without this line nothing would be drawn into the
        // bitmap.
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return bitmap;
    }
    /**
     * All 24 bitmaps (3 sets of 8) are loaded eagerly on the calling thread. Any missing resource
     * makes construction fail.
     */
    public ToothLineBitmaps(Context context) {
        this.context = context;
        Map<Integer, Map<Integer, ToothLine>> b1 = new LinkedHashMap<>();
        Integer k = 1;
        Map<Integer, ToothLine> b2 = new LinkedHashMap<>();
        // k2..k9 are reused as the inner keys of all three sets, so every set has the same key
        // range.
        Integer k2 = 4;
        b2.put(k2, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_5)));
        Integer k3 = 5;
        b2.put(k3, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_6)));
        Integer k4 = 6;
        b2.put(k4, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_7)));
        Integer k5 = 7;
        b2.put(k5, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_8)));
        Integer k6 = 8;
        b2.put(k6, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_9)));
        Integer k7 = 9;
        b2.put(k7, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_10)));
        Integer k8 = 10;
        b2.put(k8, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_11)));
        Integer k9 = 11;
        b2.put(k9, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_12)));
        b1.put(k, b2);
        Integer k10 = 2;
        Map<Integer, ToothLine> b3 = new LinkedHashMap<>();
        b3.put(k2, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_5)));
        b3.put(k3, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_6)));
        b3.put(k4, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_7)));
        b3.put(k5, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_8)));
        b3.put(k6, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_9)));
        b3.put(k7, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_10)));
        b3.put(k8, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_11)));
        b3.put(k9, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_12)));
        b1.put(k10, b3);
        Integer k11 = 3;
        Map<Integer, ToothLine> b4 = new LinkedHashMap<>();
        b4.put(k2, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_5)));
        b4.put(k3, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_6)));
        b4.put(k4, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_7)));
        b4.put(k5, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_8)));
        b4.put(k6, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_9)));
        b4.put(k7, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_10)));
        b4.put(k8, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_11)));
        b4.put(k9, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_12)));
        b1.put(k11, b4);
        this.bitmaps = b1;
    }
}
