/*
 * Inflates the rating screen and finds all of its views from the DrawerLayout root in one pass in
 * the constructor. The screen shows an ImageTransformView, the same view type the smile editor
 * uses, above the rating input and the send controls, inside the drawer and navigation fragment
 * shared with other screens.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.transform.ImageTransformView;

import com.google.android.material.textfield.TextInputEditText;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** Binding of view_rating. */
public final class ViewRatingBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final ImageView menuButton;
    public final FragmentContainerView navigationFragment;
    public final TextView helpImproveText;
    public final ImageTransformView imageTransformView;
    public final MaterialRatingBar ratingBar;
    public final TextInputEditText ratingDescription;
    public final CheckBox dontAskAgainCheckmark;
    public final Button sendButton;

    /**
     * root and drawerLayout are both set from the one argument. Every other field comes from
     * findViewById under it and is null when its id is absent.
     */
    public ViewRatingBinding(DrawerLayout root) {
        this.root = root;
        this.drawerLayout = root;
        this.menuButton = root.findViewById(R.id.menuButton);
        this.navigationFragment = root.findViewById(R.id.navigationFragment);
        this.helpImproveText = root.findViewById(R.id.helpImproveText);
        this.imageTransformView = root.findViewById(R.id.imageTransformView);
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.ratingDescription = root.findViewById(R.id.ratingDescription);
        this.dontAskAgainCheckmark = root.findViewById(R.id.dontAskAgainCheckmark);
        this.sendButton = root.findViewById(R.id.sendButton);
    }

    /**
     * The cast requires view_rating's root element to be a DrawerLayout. With no parent given, the
     * caller must attach root itself.
     */
    public static ViewRatingBinding inflate(LayoutInflater inflater) {
        return new ViewRatingBinding((DrawerLayout) inflater.inflate(R.layout.view_rating, null, false));
    }
}
