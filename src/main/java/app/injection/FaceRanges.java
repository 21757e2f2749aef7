/*
 * Fixed, inclusive Float ranges: head pitch, yaw and roll bounds in degrees that
 * CameraHint.fromFaces checks, plus a smile range.
 */
package app.injection;

import android.util.Range;

/**
 * Value ranges for head pose and smile measurements.
 */
public final class FaceRanges {
    public static final FaceRanges instance = null;

    public static final Range<Float> headPitchRange = new Range<>(-15F, 2F);
    public static final Range<Float> headYawRange = new Range<>(-4F, 4F);
    public static final Range<Float> headRollRange = new Range<>(-10F, 10F);
    public static final Range<Float> smileRange = new Range<>(.4F, .7F);
}
