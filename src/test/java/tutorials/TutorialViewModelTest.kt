/*
 * Checks that the tutorial view model lists three tutorials for a plain Application. A picked
 * tutorial comes back from the open event once, and the second read gives null.
 */
package tutorials

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorialViewModelTest {
    @Test
    fun theShippedTutorialsAreListedAndAPickedOneIsPlayedOnce() {
        val viewModel = TutorialViewModel(RuntimeEnvironment.getApplication())
        val tutorials = viewModel.tutorials.value!!
        assertEquals(3, tutorials.size)
        // Title and duration are joined so that one assert covers both.
        assertEquals("Designing a smile 184", tutorials[1].title + " " + tutorials[1].duration)
        viewModel.select(tutorials[1])
        val event = viewModel.openTutorialEvent.value!!
        assertEquals(tutorials[1], event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
    }
}
