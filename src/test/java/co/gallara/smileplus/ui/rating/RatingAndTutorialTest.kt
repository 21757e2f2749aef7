/*
 * Robolectric tests that drive the rating screen and the tutorial screens of a signed-in app. Each
 * test first calls signedIn, which starts the app and stores a session. The rating test caches a
 * case built from two blank photos and opens RatingView on its cache id. It then follows one
 * rating from the drawer to the feedback call recorded by Backend.server, and to the analytics
 * event that arrives after Segment flushes. The tutorial test taps each listed tutorial, checks
 * the intent it starts, then runs the player on that intent until the clip's duration is known.
 */
package co.gallara.smileplus.ui.rating

import android.content.Intent
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import app.Backend
import app.casedata.Case
import app.casedata.TransformationParams
import backend.SmileAnalysis
import co.gallara.smileplus.ApplicationInstance
import co.gallara.smileplus.ui.tutorial.PlayTutorialView
import co.gallara.smileplus.ui.tutorial.TutorialView
import com.google.android.exoplayer2.C
import com.google.gson.Gson
import com.segment.analytics.Analytics
import model.Tutorial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RatingAndTutorialTest {
    /**
     * Returns the started app cast to ApplicationInstance so the tests can reach its cacheDir and
     * appComponent; the cast throws if startApp gives another Application type.
     */
    private fun signedIn(): ApplicationInstance {
        val app = Backend.startApp() as ApplicationInstance
        Backend.wire()
        Backend.auth = app.authPreferences
        Backend.storeSession()
        return app
    }

    @Test
    fun starsAndCommentAreSentThenTheRatingScreenCloses() {
        val app = signedIn()
        val image = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
        // Writes the same blank image as a PNG under the app's cache dir and returns its path; a
        // second call with the same name overwrites the file.
        fun photo(name: String) = File(app.cacheDir, name).apply { ImageIO.write(image, "png", this) }.path
        // The key image infos that the stand-in answers for two 400 x 400 photos, as the processing step stores them.
        val infos = SmileAnalysis.keyImageInfos(image, image)
        // The third argument is the job id that both the feedback call and the analytics event
        // must report back below.
        val case = Case(0L, 0L, "dentist@example.com/7", 5L, photo("s.png"), photo("r.png"), null, null, TransformationParams(), emptyMap(), Gson().toJson(infos), false, null, null, 0)
        // putCase returns the key that the intent carries as extra_case, which is how the screen
        // finds this case.
        val cacheId = app.appComponent.caseCache.get().putCase(case)
        val view = Robolectric.buildActivity(RatingView::class.java, Intent(app, RatingView::class.java).putExtra("extra_case", cacheId)).setup().get()
        // Send stays disabled until there is a rating to send.
        assertFalse(view.binding.sendButton.isEnabled)
        // The menu button opens the end-side drawer. Robolectric draws no frames, so each 16 ms frame's scroll step is run here.
        view.binding.menuButton.performClick()
        // This runs at most 100 frames, which is 1.6 s of looper time, and stops as soon as the
        // drawer is open; the assert below catches a drawer that never opens.
        repeat(100) { if (!view.binding.drawerLayout.isDrawerOpen(Gravity.END)) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); view.binding.drawerLayout.computeScroll() } }
        assertTrue(view.binding.drawerLayout.isDrawerOpen(Gravity.END))

        // Counting earlier calls first lets the later assert demand exactly one new call from this
        // tap.
        val before = Backend.server.calls("SmilePlusAddFeedback").size
        view.binding.ratingBar.rating = 4f
        view.binding.ratingDescription.setText("Natural look")
        // Idling runs the posted listener work that enables send before it is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(view.binding.sendButton.isEnabled)
        view.binding.sendButton.performClick()
        // The screen finishes only after sending, so waiting on isFinishing also waits for the
        // call.
        Backend.idleUntil { view.isFinishing }
        assertEquals(before + 1, Backend.server.calls("SmilePlusAddFeedback").size)
        val sent = Backend.server.calls("SmilePlusAddFeedback").last().variables()
        // Joining the three values into one string lets a single failure message show all of them.
        assertEquals("dentist@example.com/7 4 Natural look",
            "${sent["idSpJob"].asString} ${sent["rating"].asInt} ${sent["comment"].asString}")
        // The analytics event reaches the stand-in's Segment endpoint once Segment flushes its queue.
        Analytics.with(app).flush()
        // Flushing is not immediate, so this polls until the event shows up among the recorded
        // calls.
        Backend.idleUntil { Backend.server.calls("JobInitialDesign Rated").isNotEmpty() }
        val event = Backend.server.calls("JobInitialDesign Rated").last().variables()
        assertEquals("dentist@example.com/7 4 Natural look",
            "${event["job_id"].asString} ${event["job_rating"].asInt} ${event["comment"].asString}")
    }

    @Test
    fun tutorialsListTheShippedOnesAndATapPlaysThatOne() {
        val app = signedIn()
        val view = Robolectric.buildActivity(TutorialView::class.java).setup().get()
        // Robolectric lays nothing out by itself; without this layout the list binds no rows and
        // findViewHolderForAdapterPosition returns null. All three rows must fit in 1920 px, or
        // the !! below fails.
        val list = view.binding.recyclerView as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The loop below assumes exactly these three rows.
        assertEquals(3, list.adapter!!.itemCount)
        for (position in 0 until 3) {
            val tapped = view.adapter.tutorials[position]
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            ShadowLooper.idleMainLooper()
            // nextStartedActivity removes the intent it returns, so each round sees only the
            // intent from its own tap.
            val next = shadowOf(app).nextStartedActivity
            assertEquals(PlayTutorialView::class.java.name, next.component!!.className)
            // The tapped Tutorial travels as a Parcelable and must come back equal to the
            // adapter's entry.
            assertEquals(tapped, next.getParcelableExtra<Tutorial>("extra_tutorial"))

            // The player reads the shipped clip on its own thread, which waits on the main looper's clock.
            val player = Robolectric.buildActivity(PlayTutorialView::class.java, next).setup()
            val exo = player.get().binding.playerView.player!!
            assertEquals(tapped.videoUri, exo.currentMediaItem!!.localConfiguration!!.uri.toString())
            // Each poll moves the main looper on by 10 ms, and the poll stops on either an error
            // or a known duration.
            Backend.idleUntil { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); exo.playerError != null || exo.duration != C.TIME_UNSET }
            assertNull(exo.playerError)
            // The Tutorial's duration is in seconds and ExoPlayer's is in milliseconds: 184 s must
            // come out as 184000 ms.
            assertEquals(tapped.duration * 1000L, exo.duration)
            // Each player activity is torn down before the next tap, so only one runs at a time.
            player.pause().stop().destroy()
        }
    }
}
