/*
 * Row holder for a RecyclerView that keeps the PatientItemBinding and hands the binding's root,
 * cast to ConstraintLayout, to the base class as the item view.
 */
package app.cases.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.PatientItemBinding;

public final class CaseItemViewHolder extends RecyclerView.ViewHolder {
    public final PatientItemBinding binding;

    public CaseItemViewHolder(PatientItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
