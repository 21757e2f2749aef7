/*
 * Holder for one patient list row: title and date texts, an arrow, and an image inside a card. All
 * fields are public and final, and only the constructor sets them.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of layout list_item_patient: one patient or draft row.
 */
public final class PatientItemBinding {
    public final ConstraintLayout root;
    public final ImageView patientArrow;
    public final MaterialTextView dateText;
    public final ImageView imageView;
    public final MaterialCardView patientImageContainer;
    public final MaterialTextView titleText;

    /**
     * imageView and patientArrow are both ImageViews, so swapping them at construction compiles;
     * the argument order alone decides which is which.
     */
    public PatientItemBinding(ConstraintLayout root, ImageView patientArrow, MaterialTextView dateText,
                              ImageView imageView, MaterialCardView patientImageContainer, MaterialTextView titleText) {
        this.root = root;
        this.patientArrow = patientArrow;
        this.dateText = dateText;
        this.imageView = imageView;
        this.patientImageContainer = patientImageContainer;
        this.titleText = titleText;
    }
}
