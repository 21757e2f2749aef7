/*
 * Reads every tutorial once, at construction, from four parallel resource arrays and exposes that
 * fixed list; select wraps the chosen tutorial in an Event and sets it on openTutorialEvent.
 */
package tutorials

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.update.Event
import co.gallara.smileplus.R
import model.Tutorial

/**
 * The tutorials the app ships (res/values/tutorials.xml) and the one the user picked, which the
 * screen plays.
 */
class TutorialViewModel(context: Context) : ViewModel() {

    val tutorials: LiveData<List<Tutorial>>

    val openTutorialEvent = MutableLiveData<Event<Tutorial>>()

    init {
        val resources = context.resources
        val titles = resources.getStringArray(R.array.tutorial_titles)
        val videos = resources.getStringArray(R.array.tutorial_videos)
        val durations = resources.getIntArray(R.array.tutorial_durations)
        val thumbnails = resources.obtainTypedArray(R.array.tutorial_thumbnails)
        // Indexes run over titles, so videos and durations need at least as many entries; a
        // thumbnail entry without a resource yields 0.
        tutorials = MutableLiveData(titles.indices.map { i ->
            Tutorial(titles[i], thumbnails.getResourceId(i, 0), videos[i], durations[i])
        })
        // Recycled only after map has read every id, since a TypedArray cannot be read once
        // recycled.
        thumbnails.recycle()
    }

    fun select(tutorial: Tutorial) {
        openTutorialEvent.value = Event(tutorial)
    }
}
