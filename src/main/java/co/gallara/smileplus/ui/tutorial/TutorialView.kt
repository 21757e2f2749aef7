/*
 * Activity showing tutorials in a RecyclerView inside a drawer layout with a toolbar and menu
 * button. onCreate binds the layout by hand and attaches TutorialAdapter. It then observes the
 * view model's tutorials and openTutorialEvent with observer objects built from this activity and
 * a number, and gives the menu button a similar click listener. The inner adapter binds each
 * tutorial's title, a Glide-loaded thumbnail and an mm:ss duration, and attaches a per-row click
 * listener holding the adapter and row position.
 */
package co.gallara.smileplus.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView

import co.gallara.smileplus.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.AndroidResourceSignature
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import app.camera.ScreenCallback
import app.camera2.ActionClickListener

import databinding.ViewTutorialBinding
import databinding.ListItemTutorialBinding

import base.BaseActivity

import observers.StateObserver

import tutorials.TutorialViewHolder
import tutorials.TutorialViewModel
import tutorials.TutorialClickListener

import model.Tutorial
import androidx.viewbinding.ViewBindings

class TutorialView : BaseActivity() {
  lateinit var binding: ViewTutorialBinding
  lateinit var adapter: TutorialAdapter
  lateinit var viewModel: TutorialViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel = viewModelProvider.get(TutorialViewModel::class.java)
    val view = layoutInflater.inflate(R.layout.view_tutorial, null, false)
    val layout = view as DrawerLayout
    // missingId is advanced before each lookup so the final exception names whichever view was not
    // found.
    var missingId = R.id.menuButton
    val menuButton = ViewBindings.findChildViewById(view, R.id.menuButton) as ImageView?
    if (menuButton != null) {
      missingId = R.id.navigationFragment
      val navigationFragment = ViewBindings.findChildViewById(view, R.id.navigationFragment) as FragmentContainerView?
      if (navigationFragment != null) {
        missingId = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
        if (recyclerView != null) {
          missingId = R.id.toolbar
          val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
          if (toolbar != null) {
            // The drawer layout is passed twice, once as the binding root and once as its drawer
            // field.
            binding = ViewTutorialBinding(layout, layout, menuButton, navigationFragment, recyclerView, toolbar)
            setContentView(binding.root)

            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)

            adapter = TutorialAdapter()
            binding.recyclerView.adapter = adapter

            // The numeric arguments are passed to the shared observer and listener classes as
            // given.
            viewModel.tutorials.observe(this, StateObserver(this, 5))

            viewModel.openTutorialEvent.observe(this, ScreenCallback(this, 6))

            binding.menuButton.setOnClickListener(ActionClickListener(this, 6))
            return
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  inner class TutorialAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A plain var with no custom setter, so assigning a new list does not by itself notify the
     * RecyclerView; getItemCount reads this list directly.
     */
    var tutorials: List<Tutorial> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(
          R.layout.list_item_tutorial, parent, false
      )
      // Same first-missing-view tracking as in onCreate, repeated for each inflated row.
      var missingId = R.id.durationText
      val durationText = ViewBindings.findChildViewById(view, R.id.durationText) as MaterialTextView?
      if (durationText != null) {
        missingId = R.id.videoImage
        val videoImage = ViewBindings.findChildViewById(view, R.id.videoImage) as ImageView?
        if (videoImage != null) {
          missingId = R.id.videoImageContainer
          val videoImageContainer = ViewBindings.findChildViewById(view, R.id.videoImageContainer) as MaterialCardView?
          if (videoImageContainer != null) {
            missingId = R.id.videoTitle
            val videoTitle = ViewBindings.findChildViewById(view, R.id.videoTitle) as MaterialTextView?
            if (videoTitle != null) {
              val binding = ListItemTutorialBinding(
                  view as ConstraintLayout, durationText, videoImage, videoImageContainer, videoTitle
              )
              return TutorialViewHolder(binding)
            }
          }
        }
      }
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      (holder as TutorialViewHolder).binding.run {
        // Position indexes straight into tutorials, so the list must not shrink without notifying
        // the adapter.
        val tutorial = tutorials[position]
        videoTitle.text = tutorial.title
        // The image signature follows the app version and the night mode
        Glide.with(root).asDrawable().load(tutorial.thumbnail)
                .apply(RequestOptions().signature(AndroidResourceSignature.obtain(root.context)))
                .into(videoImage)
        // Duration is split into whole minutes and remaining seconds with no hour part: 125 shows
        // 02:05 and 3725 shows 62:05.
        durationText.text = String.format(
            "%02d:%02d",
            tutorial.duration / 60,
            tutorial.duration % 60
        )
        // The listener keeps the position from bind time, not a position looked up at click time.
        root.setOnClickListener(
            TutorialClickListener(this@TutorialView, this@TutorialAdapter, position)
        )
      }
    }

    override fun getItemCount(): Int {
      return tutorials.size
    }
  }

  companion object {
    /**
     * Equal to View.SCROLL_AXIS_NONE, so it carries that constant's value.
     */
    const val DEFAULT_STATE: Int = View.SCROLL_AXIS_NONE
  }
}
