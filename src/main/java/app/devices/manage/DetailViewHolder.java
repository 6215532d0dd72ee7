package app.devices.manage;

import app.ui.binding.AbstractDeviceItemBinding;

import androidx.recyclerview.widget.y0_2;

/**
 * Holder whose item view is the binding's root view e, used for draggable detail rows.
 */
public final class DetailViewHolder extends y0_2 {
    public final AbstractDeviceItemBinding binding;

    public DetailViewHolder(AbstractDeviceItemBinding binding) {
        super(binding.e);
        this.binding = binding;
    }
}
