package app.devices.manage;

import app.ui.binding.AbstractCheckItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose item view is the binding's root view e.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final AbstractCheckItemBinding binding;

    public HeaderViewHolder(AbstractCheckItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
