/*
 * Checks GservicesLoader's geometry against numbers worked by hand. It covers the matrix that fits
 * an edited image into a view, and the tooth outlines after global and single-tooth transformation
 * parameters. The loader is built once per test instance from SmileAnalysis key image infos,
 * overridden with four rectangular teeth and a fixed face box. Every expected edge therefore
 * follows from those rectangles. teeth reduces the loader's output to each tooth index's path
 * bounds, which is all the assertions read.
 */
package app.config

import android.app.Application
import android.graphics.Matrix
import android.util.Size
import app.casedata.TransformationParams
import app.editor.support.ImageTransform
import app.geometry.bounds
import app.geometry.mapPoint
import app.json.fromJson
import backend.SmileAnalysis
import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation as M
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage

/** The geometry the editor's overlay rests on, with values worked out by hand from the rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeethGeometryTest {
    /**
     * All three points of each segment coincide, so every segment is straight and a tooth's path
     * bounds equal the corners it was given.
     */
    private fun curve(x: Double, y: Double) = M.Curve(point = M.Point1(x = x, y = y),
        controlPoint1 = M.ControlPoint1(x = x, y = y), controlPoint2 = M.ControlPoint2(x = x, y = y))

    /** A rectangular tooth (straight curves) from its corners. */
    private fun tooth(label: Int, l: Double, t: Double, r: Double, b: Double) =
        M.Tooth(toothLabel = label, curve = listOf(curve(l, t), curve(r, t), curve(r, b), curve(l, b), curve(l, t)))

    /** Key image infos of the stand-in's shape with these teeth (7 left of the midline at x 100, 8 to 10 right) and face box. */
    private val loader = run {
        val image = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
        // The teeth are listed out of label order (10, 8, 9, 7), and the results are read back by
        // index.
        val infos = M.KeyImageInfos.fromJson(Gson().toJson(SmileAnalysis.keyImageInfos(image, image)))!!.copy(
            initialTeethTemplate = M.InitialTeethTemplate(tooth = listOf(tooth(10, 118.0, 50.0, 126.0, 59.0),
                tooth(8, 100.0, 50.0, 110.0, 62.0), tooth(9, 110.0, 50.0, 118.0, 60.0), tooth(7, 90.0, 50.0, 100.0, 62.0))),
            faceBbox = M.FaceBbox(topLeft = M.TopLeft(x = 0.0, y = 0.0), bottomRight = M.BottomRight(x = 160.0, y = 200.0)))
        GservicesLoader(infos)
    }

    /**
     * An identity matrix and a scale of 1 leave the outlines in image coordinates, so the bounds
     * compare directly with the rectangles above.
     */
    private fun teeth(transformation: TransformationParams, singles: Map<Int, TransformationParams> = emptyMap()) =
        loader.transformTeeth(Matrix(), 1f, transformation, singles).toothList.associate { it.index to it.path.bounds }

    @Test
    fun fitMatrixRotatesScalesMovesThenFitsTheOutputInTheView() {
        // Rotated -90 degrees and scaled 2 about (50, 25), moved (10, 20); the 200 x 100 output fits a 400 x 400 view by its height.
        val transform = ImageTransform(90.0, M.RotationCenter(x = 50.0, y = 25.0), 2.0, 10.0, 20.0, 200, 100)
        // The same transform and sizes go through mode 1 here and mode 2 below, so any difference
        // comes from the mode alone.
        val (edit, editScale) = loader.computeFitMatrix(1, transform, Size(100, 50), Size(400, 400))
        // Scale 400 / 100 = 4; centred by (400 / 4 - 200) / 2 = -50 in x, 0 in y.
        assertEquals(4f, editScale)
        // The rotation centre is unmoved by rotating and scaling, so mapping it isolates the move
        // and the fit.
        val centre = (edit as Matrix).mapPoint(50.0, 25.0) // (50, 25) + (10, 20) - (50, 0), times 4
        assertEquals(40f, centre.x, 1e-4f); assertEquals(180f, centre.y, 1e-4f)
        val right = edit.mapPoint(60.0, 25.0) // rotated to (50, 15), scaled to (50, 5), moved to (10, 25), times 4
        assertEquals(40f, right.x, 1e-4f); assertEquals(100f, right.y, 1e-4f)

        // The simulation fits seven tenths of the view to the face box's height (200): scale 1.4,
        // centred by (400 / 1.4 - 200) / 2 = 42.857 and (400 / 1.4 - 100) / 2 = 92.857.
        val (preview, previewScale) = loader.computeFitMatrix(2, transform, Size(100, 50), Size(400, 400))
        // Cast to Float because the pair's second value is compared with a tolerance here.
        assertEquals(1.4f, previewScale as Float, 1e-6f)
        val face = (preview as Matrix).mapPoint(50.0, 25.0) // (60 + 42.857, 45 + 92.857) times 1.4
        assertEquals(144f, face.x, 1e-3f); assertEquals(193f, face.y, 1e-3f)
    }

    @Test
    fun widthProportionsAndOneToothsSizeGrowAwayFromTheMidlineAndPushTheNeighbours() {
        // Width 1.2, proportions 1.1; tooth 8 alone 1.5 wide and 1.1 long.
        val t = teeth(TransformationParams(0L, 1f, 1.2f, 1f, 1.1f, 1f, 0f, 0f, 0f, false),
            mapOf(8 to TransformationParams(0L, 1.1f, 1.5f, 1f, 1f, 1f, 0f, 0f, 0f, false)))
        // 7 keeps its midline edge: 10 * 1.2 = 12 wide.
        assertEquals(88f, t[7]!!.left, 1e-4f); assertEquals(100f, t[7]!!.right, 1e-4f)
        // 8: 10 * 1.5 * 1.2 = 18 wide, 12 * 1.1 = 13.2 long.
        assertEquals(118f, t[8]!!.right, 1e-4f); assertEquals(63.2f, t[8]!!.bottom, 1e-4f)
        // 9 pushed 8 along, lateral proportion 1.1: 8 * 1.1 * 1.2 = 10.56 wide.
        assertEquals(118f, t[9]!!.left, 1e-4f); assertEquals(128.56f, t[9]!!.right, 1e-4f)
        // 10 pushed 10.56 along, canine proportion 2.2068965 * 1.1 - 1.21 = 1.2175862: 8 * 1.2175862 * 1.2 = 11.688827 wide.
        assertEquals(128.56f, t[10]!!.left, 1e-3f); assertEquals(140.24883f, t[10]!!.right, 1e-3f)
        // Tooth 10 only changes in width, so its top and bottom stay at its rectangle's 50 and 59.
        assertEquals(50f, t[10]!!.top, 1e-4f); assertEquals(59f, t[10]!!.bottom, 1e-4f)
    }

    /**
     * Tooth 7 is left unchecked here. The three asserted teeth already cover weights 0, 0.2 and
     * 0.4.
     */
    @Test
    fun arcsLengthenTheTeethByTheirWeightFromTheMidline() {
        // Smile arc 1.2 about the top, then cervical arc 0.8 about the bottom: (arc - 1) * weight + arc.
        val t = teeth(TransformationParams(0L, 1f, 1f, 1.2f, 1f, 0.8f, 0f, 0f, 0f, false))
        // Centrals have no weight.
        assertEquals(50f, t[8]!!.top, 1e-4f); assertEquals(62f, t[8]!!.bottom, 1e-4f)
        // Lateral, weight 0.2: 10 * 1.24 = 12.4 long to 62.4, then 12.4 * 0.76 = 9.424 from the bottom.
        assertEquals(62.4f, t[9]!!.bottom, 1e-4f); assertEquals(52.976f, t[9]!!.top, 1e-4f)
        // Canine, weight 0.4: 9 * 1.28 = 11.52 long to 61.52, then 11.52 * 0.72 = 8.2944 from the bottom.
        assertEquals(61.52f, t[10]!!.bottom, 1e-4f); assertEquals(53.2256f, t[10]!!.top, 1e-4f)
    }
}
