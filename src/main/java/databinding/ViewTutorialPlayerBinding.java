/*
 * Holds the tutorial player screen's root ConstraintLayout, the ExoPlayer PlayerView for the video
 * and the toolbar. The caller passes all three in, and they are stored as final fields without any
 * lookup.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.MaterialToolbar;

/** Binding of view_tutorial_player. */
public final class ViewTutorialPlayerBinding {
    public final ConstraintLayout root;
    public final PlayerView playerView;
    public final MaterialToolbar toolbar;

    public ViewTutorialPlayerBinding(ConstraintLayout root, PlayerView playerView, MaterialToolbar toolbar) {
        this.root = root;
        this.playerView = playerView;
        this.toolbar = toolbar;
    }
}
