package app.devices.manage;

import app.ui.binding.AbstractCheckItemBinding;

import androidx.recyclerview.widget.y0_2;

/**
 * Holder whose item view is the binding's root view e.
 */
public final class HeaderViewHolder extends y0_2 {
    public final AbstractCheckItemBinding binding;

    public HeaderViewHolder(AbstractCheckItemBinding binding) {
        super(binding.e);
        this.binding = binding;
    }
}
