/*
 * The position is fixed when the listener is made, and a tap reads that index from the adapter's
 * tutorials at tap time and passes the tutorial to select.
 */
package tutorials

import android.view.View
import co.gallara.smileplus.ui.tutorial.TutorialView

/**
 * A tap on the row at position picks that tutorial.
 */
class TutorialClickListener(
    private val view: TutorialView,
    private val adapter: TutorialView.TutorialAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.viewModel.select(adapter.tutorials[position])
    }
}
