package app.editor.support

import android.app.Application
import android.util.Size
import android.view.ContextThemeWrapper
import app.casedata.Case
import app.casedata.CaseCache
import app.casedata.TransformationParams
import app.geometry.bounds
import co.gallara.smileplus.R
import co.gallara.smileplus.ui.transform.ImageTransformView
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The overlay of a case taken from the cache, driven as the editor's controls drive it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmileEditorTest {
    private lateinit var view: ImageTransformView
    private lateinit var overlay: SmileOverlayViewModel
    private val changes = mutableListOf<TransformationParams>()

    /** Bounds of the tooth with this label (or polygon position) in a teeth state. */
    private fun TeethState?.tooth(index: Int) = this!!.toothList.first { it.index == index }.path.bounds

    @Before
    fun loadCaseFromCache() {
        val app = RuntimeEnvironment.getApplication()
        val image = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
        fun photo(name: String) = File(app.cacheDir, name).apply { ImageIO.write(image, "png", this) }.path
        // The key image infos that the backend stand-in answers for two 400 x 400 photos.
        val analysis = Class.forName("backend.SmileAnalysis")
            .getDeclaredMethod("keyImageInfos", BufferedImage::class.java, BufferedImage::class.java)
            .apply { isAccessible = true }
        val json = Gson().toJson(analysis.invoke(null, image, image))
        val cache = CaseCache()
        val id = cache.putCase(Case(0L, 0L, "folder/job", 0L, photo("smile.png"), photo("retractor.png"), "", null, null, null, json, false, null, null, 0, 31619))

        view = ImageTransformView(ContextThemeWrapper(app, R.style.AppTheme), null)
        view.initialize(cache.getCase(id), false, false) { transformation, _, _ -> changes += transformation }
        overlay = view.viewModel
        // What the layout listeners do once both image views are measured at 400 x 400.
        overlay.smileSize = Size(400, 400)
        overlay.retractorSize = Size(400, 400)
        runBlocking {
            overlay.loadSmilePreviewBitmap(overlay.smileSize)
            overlay.loadPreviewBitmap(overlay.retractorSize)
        }
    }

    @Test
    fun teethArePlacedFromTheKeyImageInfos() {
        assertEquals((4..11).toList(), overlay.teethState.value!!.toothList.map { it.index }.sorted())
        // Tooth 8 stands right of the midline at x 200, hanging from the gum line at y 260.8.
        val tooth = overlay.smileLines.value.tooth(8)
        assertEquals(200f, tooth.left, 0.5f)
        assertEquals(260.8f, tooth.top, 0.5f)
        assertEquals(17.2f, tooth.width(), 0.5f)
    }

    @Test
    fun widthSliderWidensTheTeeth() {
        overlay.shiftY(1.2f)

        assertEquals(1.2f, changes.last().width, 0f)
        val tooth = overlay.smileLines.value.tooth(8)
        assertEquals(200f, tooth.left, 0.5f)
        assertEquals(17.2f * 1.2f, tooth.width(), 0.5f)
    }

    @Test
    fun resetRestoresTheStart() {
        overlay.shiftY(1.2f)

        view.binding.refreshButton.performClick()

        assertEquals(1f, changes.last().width, 0f)
        assertEquals(17.2f, overlay.smileLines.value.tooth(8).width(), 0.5f)
    }

    @Test
    fun tapSelectsTheToothInSingleMode() {
        view.setViewMode(PreviewState.PendingState.INSTANCE)

        ToothTapHandler(view).invoke(208f, 270f)

        assertEquals(listOf(8), overlay.selection.value!!.selectedIndices)
        overlay.shiftY(1.2f)
        assertEquals(1.2f, overlay.singleToothTransformations[8]!!.width, 0.001f)
        assertEquals(17.2f, overlay.smileLines.value.tooth(7).width(), 0.5f)
    }

    @Test
    fun measuringPicksThePolygonOnlyInGlobalMode() {
        overlay.toothOptions.value = MeasureState(true, null, null, null, false)
        view.setViewMode(PreviewState.PendingState.INSTANCE)
        ToothTapHandler(view).invoke(208f, 270f)
        assertNull(overlay.toothOptions.value!!.label)

        view.setViewMode(PreviewState.EmptyState.INSTANCE)
        ToothTapHandler(view).invoke(208f, 270f)
        // The polygons run 7, 6, 5, 4, 8 ...: tooth 8 is the fifth.
        assertEquals(4, overlay.toothOptions.value!!.label)
    }

    @Test
    fun templateChangeReachesTheTeeth() {
        overlay.renderFlag = 2
        overlay.computeViewSizes()

        assertEquals(2, overlay.teethState.value!!.template)
        assertEquals(2, overlay.smileLines.value!!.template)
    }
}
