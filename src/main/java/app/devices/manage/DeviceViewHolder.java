package app.devices.manage;

import app.ui.binding.PeopleItemBaseBinding;

import androidx.recyclerview.widget.y0_2;

/**
 * Holder whose item view is the binding's root view e.
 */
public final class DeviceViewHolder extends y0_2 {
    public final PeopleItemBaseBinding binding;

    public DeviceViewHolder(PeopleItemBaseBinding binding) {
        super(binding.e);
        this.binding = binding;
    }
}
