/*
 * Holds the patient list screen's views as final fields. Its only way in is the constructor, which
 * stores each view it is given and looks nothing up itself, so every view must be found by the
 * caller before construction.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of layout view_patient_list; the root is also the drawer.
 */
public final class ViewPatientListBinding {
    /**
     * There are two parameters for the one drawer. Pass the same DrawerLayout as both root and
     * drawerLayout so that both fields point at it, as they do in the bindings that build
     * themselves.
     */
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final ImageView menuButton;
    public final FragmentContainerView navigationFragment;
    public final RecyclerView recyclerView;
    /**
     * The date search shows its value in a read-only MaterialTextView, while the name search is an
     * editable TextInputEditText. Each is paired with a FrameLayout container found separately.
     */
    public final FrameLayout searchDateContainer;
    public final MaterialTextView searchDateText;
    public final FrameLayout searchNameContainer;
    public final TextInputEditText searchNameField;
    public final MaterialToolbar toolbar;

    public ViewPatientListBinding(DrawerLayout root, DrawerLayout drawerLayout, ImageView menuButton,
                                  FragmentContainerView navigationFragment, RecyclerView recyclerView,
                                  FrameLayout searchDateContainer, MaterialTextView searchDateText,
                                  FrameLayout searchNameContainer, TextInputEditText searchNameField,
                                  MaterialToolbar toolbar) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.menuButton = menuButton;
        this.navigationFragment = navigationFragment;
        this.recyclerView = recyclerView;
        this.searchDateContainer = searchDateContainer;
        this.searchDateText = searchDateText;
        this.searchNameContainer = searchNameContainer;
        this.searchNameField = searchNameField;
        this.toolbar = toolbar;
    }
}
