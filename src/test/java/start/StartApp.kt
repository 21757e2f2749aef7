/*
 * Starts the app, opens the login screen with the package's launch intent, and draws its window
 * into a bitmap saved as target/start-screen.png. It then prints every visible non-blank text in
 * the window. The only assertion is that the PNG file is not empty.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.Backend
import co.gallara.smileplus.ui.auth.LoginView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.io.File

/** The start command (`mvn -B test -Dtest=StartApp`): the stand-in, the app and its launcher, the first screen shown. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = Backend.startApp()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(LoginView::class.java, launch).setup().get()
        val root = activity.window.decorView
        // coerceAtLeast(1) guards against a window with zero width or height, which
        // Bitmap.createBitmap rejects.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Under the NATIVE graphics mode, drawing renders real pixels into the bitmap.
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${png.absolutePath}; visible texts:")
        texts(root).forEach { println("  $it") }
        assertTrue(png.length() > 0)
    }

    /**
     * Walks the tree depth-first in child order and skips any subtree that is not shown. Buttons
     * and edit fields are TextViews, so their texts are listed too.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
