/*
 * Turns face-detection results into a single camera hint, a shared instance whose titleRes names
 * the string to show. fromFaces keeps the face with the largest bounding-box area. It then runs a
 * fixed chain of checks (presence, share of the frame width, roll, yaw, pitch) and returns the
 * hint for the first check that fails, or PerfectHint when every check passes. The angle
 * thresholds come from FaceRanges, so changing those ranges changes which hint wins.
 */
package app.injection;

import android.graphics.Rect;

import co.gallara.smileplus.R;

import com.google.mlkit.vision.face.Face;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Camera hints, each with the string resource of its title.
 */
public abstract class CameraHint {

    public final int titleRes;

    public CameraHint(int titleRes, DefaultConstructorMarker marker) {
        this.titleRes = titleRes;
    }

    /**
     * The hint for the faces found in an upright frame of the given width. The largest face counts:
     * it must be between 30% and 70% of the frame's width, and its head roll, yaw and pitch must lie
     * in FaceRanges, checked in that order.
     */
    public static CameraHint fromFaces(List<Face> faces, int frameWidth) {
        // The comparison is strict, so on equal areas the earlier face in the list is kept. An
        // empty list leaves face null and yields NoFaceHint.
        Face face = null;
        for (Face candidate : faces) {
            if (face == null || area(candidate.getBoundingBox()) > area(face.getBoundingBox())) {
                face = candidate;
            }
        }
        if (face == null) {
            return NoFaceHint.INSTANCE;
        }
        // Float division on a 1000-pixel frame: a 500-pixel box gives 0.5 and passes, 750 gives
        // 0.75 (too close), 250 gives 0.25 (too far). With frameWidth 0 a non-zero width gives
        // Infinity, which is too close, while a zero width gives NaN, which fails both tests.
        float share = face.getBoundingBox().width() / (float) frameWidth;
        // Both bounds are exclusive, so a share of exactly 0.7 or 0.3 is accepted.
        if (share > 0.7F) {
            return TooCloseHint.INSTANCE;
        }
        if (share < 0.3F) {
            return TooFarHint.INSTANCE;
        }
        // Range.contains includes its ends, so a roll of exactly −10 or 10 degrees still passes.
        if (!FaceRanges.headRollRange.contains(face.getHeadEulerAngleZ())) {
            return TooTiltedHint.INSTANCE;
        }
        float yaw = face.getHeadEulerAngleY();
        // Only yaw strictly beyond the range's ends produces a hint, so ±4 passes. With yaw 6 the
        // result is VerboseTooRightHint, and pitch is never examined.
        if (yaw > FaceRanges.headYawRange.getUpper()) {
            return VerboseTooRightHint.INSTANCE;
        }
        if (yaw < FaceRanges.headYawRange.getLower()) {
            return VerboseTooLeftHint.INSTANCE;
        }
        float pitch = face.getHeadEulerAngleX();
        // The pitch range is asymmetric: a pitch of 3 gives TooUpHint, while −12 still passes and
        // −16 gives TooDownHint.
        if (pitch > FaceRanges.headPitchRange.getUpper()) {
            return TooUpHint.INSTANCE;
        }
        if (pitch < FaceRanges.headPitchRange.getLower()) {
            return TooDownHint.INSTANCE;
        }
        return PerfectHint.INSTANCE;
    }

    /**
     * Used only to rank candidate faces; the width of the box, not its area, drives the distance
     * checks.
     */
    private static int area(Rect box) {
        return box.width() * box.height();
    }

    /**
     * Each hint subclass only binds a title resource, and callers get the static INSTANCE.
     */
    public static final class NoFaceHint extends CameraHint {
        public static final NoFaceHint INSTANCE = new NoFaceHint();

        public NoFaceHint() {
            super(R.string.camera_hint_title_no_face, null);
        }
    }

    public static final class TooCloseHint extends CameraHint {
        public static final TooCloseHint INSTANCE = new TooCloseHint();

        public TooCloseHint() {
            super(R.string.camera_hint_title_too_close, null);
        }
    }

    public static final class TooDownHint extends CameraHint {
        public static final TooDownHint INSTANCE = new TooDownHint();

        public TooDownHint() {
            super(R.string.camera_hint_title_too_down, null);
        }
    }

    public static final class TooFarHint extends CameraHint {
        public static final TooFarHint INSTANCE = new TooFarHint();

        public TooFarHint() {
            super(R.string.camera_hint_title_too_far, null);
        }
    }

    public static final class TooTiltedHint extends CameraHint {
        public static final TooTiltedHint INSTANCE = new TooTiltedHint();

        public TooTiltedHint() {
            super(R.string.camera_hint_title_too_tilted, null);
        }
    }

    public static final class TooUpHint extends CameraHint {
        public static final TooUpHint INSTANCE = new TooUpHint();

        public TooUpHint() {
            super(R.string.camera_hint_title_too_up, null);
        }
    }

    public static final class PerfectHint extends CameraHint {
        public static final PerfectHint INSTANCE = new PerfectHint();

        public PerfectHint() {
            super(R.string.camera_hint_title_perfect, null);
        }
    }

    public static final class VerboseTooLeftHint extends CameraHint {
        public static final VerboseTooLeftHint INSTANCE = new VerboseTooLeftHint();

        public VerboseTooLeftHint() {
            super(R.string.camera_hint_title_verbose_too_left, null);
        }
    }

    public static final class VerboseTooRightHint extends CameraHint {
        public static final VerboseTooRightHint INSTANCE = new VerboseTooRightHint();

        public VerboseTooRightHint() {
            super(R.string.camera_hint_title_verbose_too_right, null);
        }
    }
}
