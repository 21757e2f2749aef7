/*
 * Builds three sets of tooth line images from drawable resources when constructed and keeps them
 * in a nested map. The map is keyed first by set number 1 to 3 and then by keys 4 to 11. Every
 * resource passes through loadBitmap, which reads the context, so the constructor stores the
 * context before the first load. All 24 images are decoded during construction, so that cost falls
 * on whoever creates the instance.
 */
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

    /**
     * loadBitmap reads this field, so it must be assigned before the first load, which is why the
     * constructor sets it first.
     */
    public final Context context;
    /**
     * Both levels are LinkedHashMaps, so iteration follows insertion order: sets 1, 2, 3, and keys
     * 4 to 11 within each set.
     */
    public final Map<Integer, Map<Integer, ToothLine>> bitmaps;

    /** Returns the drawable's bitmap, or renders the drawable into a new ARGB_8888 bitmap. */
    public final Bitmap loadBitmap(int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        // If getDrawable returns null, this throws NullPointerException at once instead of failing
        // later on a null drawable.
        Objects.requireNonNull(drawable);
        if (drawable instanceof BitmapDrawable) {
            // A bitmap drawable already holds decoded pixels, so nothing is drawn.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return bitmap;
        }

        // Other drawables, such as vectors, are rasterised at their intrinsic size. createBitmap
        // throws IllegalArgumentException when either size is zero or below, which happens for
        // drawables that report no intrinsic size (-1).
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable starts with empty bounds, so without this call it would draw nothing. Bounds
        // equal to the canvas make it fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
    public ToothLineBitmaps(Context context) {
        this.context = context;
        Map<Integer, Map<Integer, ToothLine>> sets = new LinkedHashMap<>();
        // Set keys 1 to 3 match the t1, t2 and t3 resource prefixes.
        Integer set1Key = 1;
        Map<Integer, ToothLine> set1 = new LinkedHashMap<>();
        // key4..key11 are reused as the inner keys of all three sets, so every set has the same key
        // range.
        Integer key4 = 4;
        set1.put(key4, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_5)));
        Integer key5 = 5;
        set1.put(key5, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_6)));
        Integer key6 = 6;
        set1.put(key6, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_7)));
        Integer key7 = 7;
        set1.put(key7, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_8)));
        Integer key8 = 8;
        set1.put(key8, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_9)));
        Integer key9 = 9;
        set1.put(key9, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_10)));
        Integer key10 = 10;
        set1.put(key10, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_11)));
        Integer key11 = 11;
        set1.put(key11, new ToothLine(loadBitmap(R.drawable.t1_tooth_line_12)));
        // The finished first set is stored here, and each later set is built in its own new map,
        // so this one is not changed afterwards.
        sets.put(set1Key, set1);
        Integer set2Key = 2;
        Map<Integer, ToothLine> set2 = new LinkedHashMap<>();
        set2.put(key4, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_5)));
        set2.put(key5, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_6)));
        set2.put(key6, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_7)));
        set2.put(key7, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_8)));
        set2.put(key8, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_9)));
        set2.put(key9, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_10)));
        set2.put(key10, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_11)));
        set2.put(key11, new ToothLine(loadBitmap(R.drawable.t2_tooth_line_12)));
        sets.put(set2Key, set2);
        Integer set3Key = 3;
        Map<Integer, ToothLine> set3 = new LinkedHashMap<>();
        set3.put(key4, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_5)));
        set3.put(key5, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_6)));
        set3.put(key6, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_7)));
        set3.put(key7, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_8)));
        set3.put(key8, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_9)));
        set3.put(key9, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_10)));
        set3.put(key10, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_11)));
        set3.put(key11, new ToothLine(loadBitmap(R.drawable.t3_tooth_line_12)));
        sets.put(set3Key, set3);
        // The field is assigned only after all three sets are complete.
        this.bitmaps = sets;
    }
}
