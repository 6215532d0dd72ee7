package app.allowdevice;

import androidx.recyclerview.widget.y0_2;

import app.ui.binding.SwitchItemBinding3;

public final class DeviceViewHolder extends y0_2 {
    public final SwitchItemBinding3 binding;

    public DeviceViewHolder(SwitchItemBinding3 binding) {
        // The holder's item view is the binding's root view.
        super(binding.e);
        this.binding = binding;
    }
}
