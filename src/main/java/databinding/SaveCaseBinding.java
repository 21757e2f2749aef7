/*
 * Builds the view holder for a save-case screen by inflating its layout and looking up each view
 * once. The views are a toolbar and menu button, a name search field with its result list, first
 * and last name fields and a birth date text for a new patient, and skip and next buttons. inflate
 * is the only way to get one, and the private constructor fills every field from the inflated
 * tree. Each field is looked up once at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.gallara.smileplus.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of layout view_save_case; the root is also the drawer.
 */
public final class SaveCaseBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final MaterialToolbar toolbar;
    public final ImageView menuButton;
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollView;
    public final TextInputEditText searchNameField;
    public final RecyclerView searchList;
    public final Group normalGroup;
    public final TextView skipStepDescription;
    public final Button skipButton;
    public final TextInputEditText firstNameField;
    public final TextInputEditText lastNameField;
    public final TextView birthDateText;
    public final Button nextButton;

    /**
     * root and drawerLayout are the same object. Every other field comes from findViewById on that
     * root and is null if its id is missing from the layout.
     */
    private SaveCaseBinding(DrawerLayout root) {
        this.root = root;
        this.drawerLayout = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.menuButton = root.findViewById(R.id.menuButton);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.scrollView = root.findViewById(R.id.scrollView);
        this.searchNameField = root.findViewById(R.id.searchNameField);
        this.searchList = root.findViewById(R.id.searchList);
        this.normalGroup = root.findViewById(R.id.normalGroup);
        this.skipStepDescription = root.findViewById(R.id.skipStepDescription);
        this.skipButton = root.findViewById(R.id.skipButton);
        this.firstNameField = root.findViewById(R.id.firstNameField);
        this.lastNameField = root.findViewById(R.id.lastNameField);
        this.birthDateText = root.findViewById(R.id.birthDateText);
        this.nextButton = root.findViewById(R.id.nextButton);
    }

    public static SaveCaseBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent means the root's layout_ attributes are not applied here. The
        // cast throws ClassCastException if the layout's root is not a DrawerLayout.
        return new SaveCaseBinding((DrawerLayout) inflater.inflate(R.layout.view_save_case, null, false));
    }
}
