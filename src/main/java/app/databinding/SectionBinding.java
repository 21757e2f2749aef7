/*
 * Groups the header row's two views so SectionViewHolder can give root to RecyclerView and later
 * set title directly.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * The views of layout list_item_patient_section: a header row of the patient list.
 */
public final class SectionBinding {
    public final ConstraintLayout root;
    public final MaterialTextView title;

    public SectionBinding(ConstraintLayout root, MaterialTextView title) {
        this.root = root;
        this.title = title;
    }
}
