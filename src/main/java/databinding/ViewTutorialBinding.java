/*
 * Holds the tutorial screen's drawer, menu button, navigation fragment container, list and
 * toolbar, all supplied through the constructor, which stores them and looks nothing up. root and
 * drawerLayout are separate parameters. Passing the same DrawerLayout keeps them in step with the
 * other drawer bindings, where both fields hold one object.
 */
package databinding;

import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/** Binding of view_tutorial. */
public final class ViewTutorialBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final ImageView menuButton;
    public final FragmentContainerView navigationFragment;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ViewTutorialBinding(DrawerLayout root, DrawerLayout drawerLayout, ImageView menuButton,
            FragmentContainerView navigationFragment, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.menuButton = menuButton;
        this.navigationFragment = navigationFragment;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
