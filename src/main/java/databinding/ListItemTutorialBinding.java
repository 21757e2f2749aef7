/*
 * Holder for one tutorial row: a title, a duration text and a preview image in its card, under a
 * ConstraintLayout root. The fields are final and set once from the constructor, so a row's
 * binding always refers to the same views. An adapter can put new text and images into them but
 * cannot swap the views themselves.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of list_item_tutorial, one row of the tutorial list. */
public final class ListItemTutorialBinding {
    public final ConstraintLayout root;
    public final MaterialTextView durationText;
    public final ImageView videoImage;
    public final MaterialCardView videoImageContainer;
    public final MaterialTextView videoTitle;

    public ListItemTutorialBinding(ConstraintLayout root, MaterialTextView durationText, ImageView videoImage,
            MaterialCardView videoImageContainer, MaterialTextView videoTitle) {
        this.root = root;
        this.durationText = durationText;
        this.videoImage = videoImage;
        this.videoImageContainer = videoImageContainer;
        this.videoTitle = videoTitle;
    }
}
