package app.devices.manage;

import app.ui.binding.BaseAccessibleBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView row holder over a BaseAccessibleBinding, whose root becomes the item view and whose
 * binding stays available.
 */
public final class PersonViewHolder extends RecyclerView.ViewHolder {
    public final BaseAccessibleBinding binding;

    public PersonViewHolder(BaseAccessibleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
