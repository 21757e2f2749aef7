package co.gallara.smileplus.ui.tutorial

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.i0

import com.google.android.exoplayer2.MediaItem as MediaEntry
import com.google.android.exoplayer2.ExoPlayer as VideoPlayback
import com.google.android.exoplayer2.ExoPlayer as VideoPlayer

import co.gallara.smileplus.R

import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.appbar.MaterialToolbar

import model.Tutorial
import base.BaseActivity
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * Plays the tutorial passed in "extra_tutorial" full screen with a back arrow.
 */
class PlayTutorialView : BaseActivity() {
    private var player: VideoPlayback? = null
    lateinit var binding: i0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.view_tutorial_player, null, false)
        // missingId always names the view being looked up, so the exception reports the first one
        // absent from the layout.
        var missingId = R.id.playerView
        val playerView = ViewFinder.findChildViewById(view, R.id.playerView) as PlayerView?
        if (playerView != null) {
            missingId = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
            if (toolbar != null) {
                binding = i0(view as ConstraintLayout, playerView, toolbar)
                setContentView(binding.a as ConstraintLayout)
                setSupportActionBar(binding.c as MaterialToolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowTitleEnabled(false)

                // Opening this screen without a tutorial throws.
                val tutorial: Tutorial = intent.getParcelableExtra("extra_tutorial") ?:
                    throw IllegalArgumentException("Must provide tutorial")
                // A builder may only produce one player
                val builder = VideoPlayer.Builder(this)
                player = builder.build()
                (binding.b as PlayerView).player = player
                val uri = tutorial.videoUri
                val mediaBuilder = MediaEntry.Builder()
                // A tutorial without a video URI passes a null URI to the media entry.
                mediaBuilder.setUri(if (uri != null) Uri.parse(uri) else null)
                val mediaEntry = mediaBuilder.build()
                player?.apply {
                    setMediaItem(mediaEntry)
                    setPlayWhenReady(true)
                    prepare()
                }
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop in onStop halts playback while hidden. Release here frees the player for good.
        player?.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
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
