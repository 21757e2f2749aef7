// Stands in for ExoPlayer's DefaultTimeBar as the merged AnimationUpdateListener names it; the
// scrubber scale and seek bounds it sets, and the end of a scrub that the merged ActionRunner posts,
// are private in the served exoplayer-ui.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public abstract class b_2 extends View {
    public static final int V = 0;

    public float M;
    public final Rect i = new Rect();

    public b_2(Context context) {
        super(context);
    }

    public abstract void g(boolean canceled);
}
