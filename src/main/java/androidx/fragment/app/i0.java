package androidx.fragment.app;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The app's binding of view_tutorial_player, under the name PlayTutorialView gives it: a is the
 * root, b the player view, c the toolbar.
 */
public final class i0 {
    public final ConstraintLayout a;
    public final PlayerView b;
    public final MaterialToolbar c;

    public i0(ConstraintLayout a, PlayerView b, MaterialToolbar c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
