/*
 * Builds a table of four loaders, indexed 0 to 3, each of which decodes eight tooth and gum bitmap
 * pairs from the app's drawable resources and wraps each pair, with six fixed integers, in a
 * ToothImage. The constructor only registers the loaders, so no bitmap is decoded until a caller
 * takes a loader from toothSets and invokes it. Every loader reads the Resources captured at
 * construction through the enclosing instance, and each call to invoke decodes all sixteen bitmaps
 * again and returns a new map keyed 4 through 11. The cachedSet field pairs an Integer with a map
 * of the same shape that the loaders return.
 */
package app.editor.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import co.gallara.smileplus.R;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Being final, the class cannot be subclassed, so the set table is fixed to the four loaders built
 * in the constructor.
 */
public final class ToothImageCache {
    /**
     * Captured once from the Context and shared by all four loaders, which reach it through
     * ToothImageCache.this; the Context itself is not kept.
     */
    public final Resources resources;
    // Per set index, a loader that decodes that set's tooth and gum bitmaps on demand.
    public final Map<Integer, Function0<Map<Integer, ToothImage>>> toothSets;
    /**
     * Holds an Integer paired with a tooth map of the type a loader returns; nothing in the
     * constructor sets it, so as a Java object field it starts as null.
     */
    public Pair<Integer, ? extends Map<Integer, ToothImage>> cachedSet;

    /**
     * Each loader is an inner class bound to this instance, so a loader kept by a caller also
     * keeps this cache and its Resources reachable.
     */
    public ToothImageCache(Context context) {
        this.resources = context.getResources();
        // A LinkedHashMap keeps insertion order, so iterating toothSets yields the indexes 0, 1, 2
        // and 3 in the order they are put below.
        Map<Integer, Function0<Map<Integer, ToothImage>>> sets = new LinkedHashMap<>();
        // A local class inside the constructor captures the enclosing ToothImageCache, which is
        // how invoke can read resources after the constructor has returned.
        final class Set0Loader extends Lambda<Map<Integer, ToothImage>> implements Function0<Map<Integer, ToothImage>> {
            Set0Loader() {
                // The 0 passed to the Kotlin Lambda base is its arity, matching Function0, whose
                // invoke takes no arguments.
                super(0);
            }

            @Override
            public Map<Integer, ToothImage> invoke() {
                // A new map is built on every call, so two invocations return separate maps with
                // separately decoded bitmaps rather than a shared result.
                Map<Integer, ToothImage> linkedHashMap = new LinkedHashMap<>();
                ToothImageCache toothImageCache = ToothImageCache.this;
                // Map keys run from 4 to 11 while the resource suffixes run from 5 to 12, so each
                // key k reads the resources ending in k+1; for example key 4 reads t0_tooth_img_5
                // and t0_tooth_gum_5.
                Integer key4 = Integer.valueOf(4);
                // BitmapFactory.decodeResource returns null when an image cannot be decoded, and
                // the result is passed to ToothImage without a check, so a bad resource yields an
                // entry holding a null bitmap.
                Bitmap tooth4 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_img_5);
                Bitmap gum4 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_gum_5);
                // Each ToothImage receives the tooth bitmap, the gum bitmap and six integers; in
                // set 0 the first two integers differ between keys (here 1186 and 800, for key 5
                // they are 1210 and 688).
                linkedHashMap.put(key4, new ToothImage(tooth4, gum4, 1186, 800, 393, 520, 138, 64));
                Integer key5 = Integer.valueOf(5);
                Bitmap tooth5 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_img_6);
                Bitmap gum5 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_gum_6);
                linkedHashMap.put(key5, new ToothImage(tooth5, gum5, 1210, 688, 194, 456, 204, 65));
                Integer key6 = Integer.valueOf(6);
                Bitmap tooth6 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_img_7);
                Bitmap gum6 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_gum_7);
                linkedHashMap.put(key6, new ToothImage(tooth6, gum6, 1270, 809, 185, 589, 246, 54));
                Integer key7 = Integer.valueOf(7);
                Bitmap tooth7 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_img_8);
                Bitmap gum7 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_gum_8);
                linkedHashMap.put(key7, new ToothImage(tooth7, gum7, 1270, 970, 208, 480, 184, 74));
                Integer key8 = Integer.valueOf(8);
                Bitmap tooth8 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_img_9);
                Bitmap gum8 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_gum_9);
                linkedHashMap.put(key8, new ToothImage(tooth8, gum8, 1205, 921, 183, 469, 165, 49));
                Integer key9 = Integer.valueOf(9);
                Bitmap tooth9 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_img_10);
                Bitmap gum9 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_gum_10);
                linkedHashMap.put(key9, new ToothImage(tooth9, gum9, 1270, 809, 243, 587, 171, 47));
                Integer key10 = Integer.valueOf(10);
                Bitmap tooth10 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_img_11);
                Bitmap gum10 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_gum_11);
                linkedHashMap.put(key10, new ToothImage(tooth10, gum10, 1210, 688, 187, 481, 185, 52));
                Integer key11 = Integer.valueOf(11);
                Bitmap tooth11 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_img_12);
                Bitmap gum11 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t0_tooth_gum_12);
                linkedHashMap.put(key11, new ToothImage(tooth11, gum11, 1186, 816, 144, 520, 432, 64));
                // The returned map iterates from key 4 to key 11 in the order the entries were
                // put, because it is a LinkedHashMap.
                return linkedHashMap;
            }
        }
        // Storing the loader does not run it; the set 0 bitmaps are decoded only when this
        // Function0 is invoked.
        sets.put(0, new Set0Loader());
        // Set1Loader follows the same steps as Set0Loader but reads the t1_ resources and uses its
        // own integers.
        final class Set1Loader extends Lambda<Map<Integer, ToothImage>> implements Function0<Map<Integer, ToothImage>> {
            Set1Loader() {
                super(0);
            }

            @Override
            public Map<Integer, ToothImage> invoke() {
                Map<Integer, ToothImage> linkedHashMap = new LinkedHashMap<>();
                ToothImageCache toothImageCache = ToothImageCache.this;
                Integer key4 = Integer.valueOf(4);
                Bitmap tooth4 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_img_5);
                Bitmap gum4 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_gum_5);
                // In set 1 every entry starts with 1500 and 970, and only the last four integers
                // change between keys.
                linkedHashMap.put(key4, new ToothImage(tooth4, gum4, 1500, 970, 482, 617, 234, 221));
                Integer key5 = Integer.valueOf(5);
                Bitmap tooth5 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_img_6);
                Bitmap gum5 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_gum_6);
                linkedHashMap.put(key5, new ToothImage(tooth5, gum5, 1500, 970, 304, 472, 282, 138));
                Integer key6 = Integer.valueOf(6);
                Bitmap tooth6 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_img_7);
                Bitmap gum6 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_gum_7);
                linkedHashMap.put(key6, new ToothImage(tooth6, gum6, 1500, 970, 283, 572, 286, 138));
                Integer key7 = Integer.valueOf(7);
                Bitmap tooth7 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_img_8);
                Bitmap gum7 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_gum_8);
                linkedHashMap.put(key7, new ToothImage(tooth7, gum7, 1500, 970, 119, 538, 218, 77));
                Integer key8 = Integer.valueOf(8);
                Bitmap tooth8 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_img_9);
                Bitmap gum8 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_gum_9);
                linkedHashMap.put(key8, new ToothImage(tooth8, gum8, 1500, 970, 207, 531, 117, 80));
                Integer key9 = Integer.valueOf(9);
                Bitmap tooth9 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_img_10);
                Bitmap gum9 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_gum_10);
                linkedHashMap.put(key9, new ToothImage(tooth9, gum9, 1500, 970, 285, 574, 280, 136));
                Integer key10 = Integer.valueOf(10);
                Bitmap tooth10 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_img_11);
                Bitmap gum10 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_gum_11);
                linkedHashMap.put(key10, new ToothImage(tooth10, gum10, 1500, 970, 283, 487, 303, 136));
                Integer key11 = Integer.valueOf(11);
                Bitmap tooth11 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_img_12);
                Bitmap gum11 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t1_tooth_gum_12);
                // Key 11 here carries 234, 617, 485 and 221, which matches key 4's 482, 617, 234
                // and 221 with the third and fifth values swapped, apart from 485 against 482.
                linkedHashMap.put(key11, new ToothImage(tooth11, gum11, 1500, 970, 234, 617, 485, 221));
                return linkedHashMap;
            }
        }
        // Registered under index 1, after index 0, so it comes second when toothSets is iterated.
        sets.put(1, new Set1Loader());
        // Set2Loader repeats the pattern with the t2_ resources, and every entry starts with 1500
        // and 1100.
        final class Set2Loader extends Lambda<Map<Integer, ToothImage>> implements Function0<Map<Integer, ToothImage>> {
            Set2Loader() {
                super(0);
            }

            @Override
            public Map<Integer, ToothImage> invoke() {
                Map<Integer, ToothImage> linkedHashMap = new LinkedHashMap<>();
                ToothImageCache toothImageCache = ToothImageCache.this;
                Integer key4 = Integer.valueOf(4);
                Bitmap tooth4 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_img_5);
                Bitmap gum4 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_gum_5);
                // The entries in this set pair up around the middle: key 4 (559, 564, 299, 253)
                // and key 11 (299, 564, 559, 253) hold the same numbers with the third and fifth
                // swapped, and keys 5 and 10, 6 and 9, and 7 and 8 pair up the same way.
                linkedHashMap.put(key4, new ToothImage(tooth4, gum4, 1500, 1100, 559, 564, 299, 253));
                Integer key5 = Integer.valueOf(5);
                Bitmap tooth5 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_img_6);
                Bitmap gum5 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_gum_6);
                linkedHashMap.put(key5, new ToothImage(tooth5, gum5, 1500, 1100, 272, 499, 409, 200));
                Integer key6 = Integer.valueOf(6);
                Bitmap tooth6 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_img_7);
                Bitmap gum6 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_gum_7);
                linkedHashMap.put(key6, new ToothImage(tooth6, gum6, 1500, 1100, 302, 586, 356, 134));
                Integer key7 = Integer.valueOf(7);
                Bitmap tooth7 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_img_8);
                Bitmap gum7 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_gum_8);
                linkedHashMap.put(key7, new ToothImage(tooth7, gum7, 1500, 1100, 210, 535, 250, 89));
                Integer key8 = Integer.valueOf(8);
                Bitmap tooth8 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_img_9);
                Bitmap gum8 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_gum_9);
                linkedHashMap.put(key8, new ToothImage(tooth8, gum8, 1500, 1100, 250, 531, 209, 89));
                Integer key9 = Integer.valueOf(9);
                Bitmap tooth9 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_img_10);
                Bitmap gum9 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_gum_10);
                linkedHashMap.put(key9, new ToothImage(tooth9, gum9, 1500, 1100, 356, 586, 302, 134));
                Integer key10 = Integer.valueOf(10);
                Bitmap tooth10 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_img_11);
                Bitmap gum10 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_gum_11);
                linkedHashMap.put(key10, new ToothImage(tooth10, gum10, 1500, 1100, 409, 499, 272, 200));
                Integer key11 = Integer.valueOf(11);
                Bitmap tooth11 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_img_12);
                Bitmap gum11 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t2_tooth_gum_12);
                // Worked check of the pairing: key 4 gives third 559 and fifth 299, and this entry
                // gives third 299 and fifth 559, while the fourth (564) and sixth (253) stay the
                // same.
                linkedHashMap.put(key11, new ToothImage(tooth11, gum11, 1500, 1100, 299, 564, 559, 253));
                return linkedHashMap;
            }
        }
        // Registered under index 2; like the other loaders, it decodes nothing at this point.
        sets.put(2, new Set2Loader());
        // Set3Loader reads the t3_ resources, and every entry starts with 1500 and 1150.
        final class Set3Loader extends Lambda<Map<Integer, ToothImage>> implements Function0<Map<Integer, ToothImage>> {
            Set3Loader() {
                super(0);
            }

            @Override
            public Map<Integer, ToothImage> invoke() {
                Map<Integer, ToothImage> linkedHashMap = new LinkedHashMap<>();
                ToothImageCache toothImageCache = ToothImageCache.this;
                Integer key4 = Integer.valueOf(4);
                Bitmap tooth4 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_img_5);
                Bitmap gum4 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_gum_5);
                // As in set 2, key 4 (535, 601, 389, 233) pairs with key 11 (389, 601, 535, 233)
                // by swapping the third and fifth numbers.
                linkedHashMap.put(key4, new ToothImage(tooth4, gum4, 1500, 1150, 535, 601, 389, 233));
                Integer key5 = Integer.valueOf(5);
                Bitmap tooth5 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_img_6);
                Bitmap gum5 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_gum_6);
                linkedHashMap.put(key5, new ToothImage(tooth5, gum5, 1500, 1150, 348, 585, 396, 180));
                Integer key6 = Integer.valueOf(6);
                Bitmap tooth6 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_img_7);
                Bitmap gum6 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_gum_7);
                linkedHashMap.put(key6, new ToothImage(tooth6, gum6, 1500, 1150, 282, 635, 392, 140));
                Integer key7 = Integer.valueOf(7);
                Bitmap tooth7 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_img_8);
                Bitmap gum7 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_gum_8);
                linkedHashMap.put(key7, new ToothImage(tooth7, gum7, 1500, 1150, 238, 564, 273, 133));
                Integer key8 = Integer.valueOf(8);
                Bitmap tooth8 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_img_9);
                Bitmap gum8 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_gum_9);
                // Key 8 holds key 7's numbers with the third and fifth swapped: 238 and 273 become
                // 273 and 238, while 564 and 133 stay the same.
                linkedHashMap.put(key8, new ToothImage(tooth8, gum8, 1500, 1150, 273, 564, 238, 133));
                Integer key9 = Integer.valueOf(9);
                Bitmap tooth9 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_img_10);
                Bitmap gum9 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_gum_10);
                linkedHashMap.put(key9, new ToothImage(tooth9, gum9, 1500, 1150, 392, 635, 282, 140));
                Integer key10 = Integer.valueOf(10);
                Bitmap tooth10 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_img_11);
                Bitmap gum10 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_gum_11);
                linkedHashMap.put(key10, new ToothImage(tooth10, gum10, 1500, 1150, 396, 585, 348, 180));
                Integer key11 = Integer.valueOf(11);
                Bitmap tooth11 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_img_12);
                Bitmap gum11 = BitmapFactory.decodeResource(toothImageCache.resources, R.drawable.t3_tooth_gum_12);
                // Last entry of set 3; any new key added here must also decode both a tooth and a
                // gum resource, because ToothImage takes the two bitmaps together.
                linkedHashMap.put(key11, new ToothImage(tooth11, gum11, 1500, 1150, 389, 601, 535, 233));
                return linkedHashMap;
            }
        }
        // Index 3 is the highest key registered, so a lookup in toothSets for any index outside 0
        // to 3 finds no loader.
        sets.put(3, new Set3Loader());
        // The field is assigned only after all four loaders are in the map, so any reader of
        // toothSets after construction sees the complete table.
        this.toothSets = sets;
    }
}
