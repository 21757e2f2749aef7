/*
 * Keeps the header's binding beside its root view, so binding a row can set the title without
 * finding views again.
 */
package app.cases.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SectionBinding;

/**
 * Holds a header row of the patient list.
 */
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final SectionBinding binding;

    public SectionViewHolder(SectionBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
