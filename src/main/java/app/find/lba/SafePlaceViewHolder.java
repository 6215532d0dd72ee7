/*
 * RecyclerView holder for one delete-places row. It keeps the checkbox-layout binding the adapter
 * writes to and uses the binding's root as the item view.
 */
package app.find.lba;

import app.ui.binding.CheckboxLayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SafePlaceViewHolder extends RecyclerView.ViewHolder {

    public final CheckboxLayoutBinding binding;

    public SafePlaceViewHolder(CheckboxLayoutBinding checkboxLayoutBinding) {
        super(checkboxLayoutBinding.root);
        this.binding = checkboxLayoutBinding;
    }
}
