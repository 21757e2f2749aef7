/*
 * Checks CameraHint.fromFaces in two ways. One uses faces the ML Kit detector finds in drawn
 * bitmaps. The other uses Face objects built by hand with a chosen box and head angles. The
 * hand-built cases pin the order of the rules. The largest face decides, and its width as a share
 * of the frame width chooses too far, too close or fine before any angle is looked at. Roll, yaw
 * and pitch outside their ranges then give their own hints.
 */
package app.injection

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The face-to-hint rule on what the detector stand-in reports for a drawn frame. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraHintTest {

    /** As the manifest's ML Kit provider does at start, which Robolectric does not create. */
    @Before
    fun initMlKit() { MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication()) }

    /** A 480x640 grey frame with a skin-coloured oval of the given width, or none. */
    private fun hintFor(faceWidth: Float): CameraHint {
        // The frame is 480 wide, so face widths 100, 240 and 400 are about 21%, 50% and 83% of it.
        val frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        canvas.drawColor(Color.rgb(60, 70, 90))
        if (faceWidth > 0) {
            val paint = Paint().apply { color = Color.rgb(224, 172, 140) }
            // The oval is centred horizontally, starts 150 px down and is 1.3 times taller than
            // wide. At width 400 its bottom would be at 670, past the 640 frame edge.
            canvas.drawOval(RectF(240 - faceWidth / 2, 150f, 240 + faceWidth / 2, 150 + faceWidth * 1.3f), paint)
        }
        val detector = FaceDetection.getClient()
        val task = detector.process(InputImage.fromBitmap(frame, 0))
        // Busy-waits in 5 ms steps. Reading task.result throws if detection failed, rather than
        // returning nothing.
        while (!task.isComplete) Thread.sleep(5)
        detector.close()
        // The frame width is what the face width is measured against.
        return CameraHint.fromFaces(task.result, frame.width)
    }

    @Test
    fun faceSizeInTheFrameDecidesTheHint() {
        assertSame(CameraHint.NoFaceHint.INSTANCE, hintFor(0f))
        assertSame(CameraHint.TooFarHint.INSTANCE, hintFor(100f))
        assertSame(CameraHint.PerfectHint.INSTANCE, hintFor(240f))
        assertSame(CameraHint.TooCloseHint.INSTANCE, hintFor(400f))
    }

    @Test
    fun headPoseOutsideTheRangesGivesItsHint() {
        // A 200 px box is about 42% of 480, inside the size range, so only the angles decide these
        // hints.
        val box = Rect(140, 100, 340, 360)
        fun hint(pitch: Float, yaw: Float, roll: Float) = CameraHint.fromFaces(listOf(Face(box, pitch, yaw, roll)), 480)
        assertSame(CameraHint.TooTiltedHint.INSTANCE, hint(0f, 0f, 15f))
        // Positive yaw gives the too-right hint and negative yaw the too-left one. Pitch 5 counts
        // as too up and -20 as too down.
        assertSame(CameraHint.VerboseTooRightHint.INSTANCE, hint(0f, 8f, 0f))
        assertSame(CameraHint.VerboseTooLeftHint.INSTANCE, hint(0f, -8f, 0f))
        assertSame(CameraHint.TooUpHint.INSTANCE, hint(5f, 0f, 0f))
        assertSame(CameraHint.TooDownHint.INSTANCE, hint(-20f, 0f, 0f))
    }

    @Test
    fun theLargestFaceCountsSizeComesBeforePoseAndTheLimitsPass() {
        fun face(width: Int, roll: Float = 0f) = Face(Rect(0, 0, width, width), 2f, 4f, roll)
        // The largest face wins: 400 of 480 is too close, even though the 100 face alone would be
        // too far.
        assertSame(CameraHint.TooCloseHint.INSTANCE, CameraHint.fromFaces(listOf(face(100), face(400)), 480))
        // Roll 30 would give the tilt hint, but the size check comes first and reports too far.
        assertSame(CameraHint.TooFarHint.INSTANCE, CameraHint.fromFaces(listOf(face(100, roll = 30f)), 480))
        // 30% and 70% of the width, roll 10, yaw 4 and pitch 2 are still inside.
        assertSame(CameraHint.PerfectHint.INSTANCE, CameraHint.fromFaces(listOf(face(144, roll = 10f)), 480))
        assertSame(CameraHint.PerfectHint.INSTANCE, CameraHint.fromFaces(listOf(face(336, roll = -10f)), 480))
    }
}
