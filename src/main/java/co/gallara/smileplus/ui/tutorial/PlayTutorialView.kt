/*
 * Activity that plays one tutorial video with ExoPlayer under a toolbar with an up button.
 * onCreate binds the layout by hand and reads the Tutorial from the "extra_tutorial" extra. It
 * then builds a player, attaches it to the PlayerView, loads the tutorial's video URI and starts
 * playback once it is prepared. onStop stops the player and onDestroy releases it.
 */
package co.gallara.smileplus.ui.tutorial

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewTutorialPlayerBinding

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer

import co.gallara.smileplus.R

import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.appbar.MaterialToolbar

import model.Tutorial
import base.BaseActivity
import androidx.viewbinding.ViewBindings

class PlayTutorialView : BaseActivity() {
    private var player: ExoPlayer? = null
    lateinit var binding: ViewTutorialPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.view_tutorial_player, null, false)
        // missingId always holds the id being looked up, so the exception at the end names the
        // first view that is absent.
        var missingId = R.id.playerView
        val playerView = ViewBindings.findChildViewById(view, R.id.playerView) as PlayerView?
        if (playerView != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
            if (toolbar != null) {
                binding = ViewTutorialPlayerBinding(view as ConstraintLayout, playerView, toolbar)
                setContentView(binding.root)
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowTitleEnabled(false)

                // An intent without the extra fails at once rather than playing nothing.
                val tutorial: Tutorial = intent.getParcelableExtra("extra_tutorial") ?:
                    throw IllegalArgumentException("Must provide tutorial")
                // A builder may only produce one player
                val builder = ExoPlayer.Builder(this)
                player = builder.build()
                binding.playerView.player = player
                val uri = tutorial.videoUri
                val mediaBuilder = MediaItem.Builder()
                // A tutorial without a video URI passes null to the media builder instead of
                // parsing it.
                mediaBuilder.setUri(if (uri != null) Uri.parse(uri) else null)
                val mediaEntry = mediaBuilder.build()
                player?.apply {
                    setMediaItem(mediaEntry)
                    // Setting playWhenReady before prepare makes playback start as soon as
                    // buffering allows, with no separate play call.
                    setPlayWhenReady(true)
                    prepare()
                }
                return
            }
        }
        // Reached only when one of the view lookups above came back null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow just closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        player?.stop()
    }
}
