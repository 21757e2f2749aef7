/*
 * On each new value, replaces the adapter's whole list and calls notifyDataSetChanged, which
 * redraws every row; an empty list clears the screen's list.
 */
package observers

import androidx.lifecycle.Observer
import co.gallara.smileplus.ui.tutorial.TutorialView
import model.Tutorial

/**
 * Puts the tutorials in the screen's list.
 */
class StateObserver(private val view: TutorialView, private val kind: Int) : Observer<List<Tutorial>> {
    override fun onChanged(value: List<Tutorial>) {
        view.adapter.tutorials = value
        view.adapter.notifyDataSetChanged()
    }
}
