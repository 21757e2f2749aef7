// ExoPlayer's Util.SDK_INT under the name the code uses.
package util;

public final class Platform {
    public static final int SDK_INT = com.google.android.exoplayer2.util.Util.SDK_INT;

    private Platform() {
    }
}
