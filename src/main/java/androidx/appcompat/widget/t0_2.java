package androidx.appcompat.widget;

/**
 * An arithmetic sequence that R8 moved out of app.config.GservicesLoader (no library holds it):
 * (a - b) * c + d, used there as the arc factor arc + (arc - 1) * weight.
 */
public final class t0_2 {
    private t0_2() {
    }

    public static float a(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
