/*
 * Row holder keeping a PatientItemBinding; the base class receives the binding's root, cast to
 * ConstraintLayout, as the item view, and callers reach the row's views through binding.
 */
package app.cases.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.PatientItemBinding;

public final class PatientItemViewHolder extends RecyclerView.ViewHolder {
    public final PatientItemBinding binding;

    public PatientItemViewHolder(PatientItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
