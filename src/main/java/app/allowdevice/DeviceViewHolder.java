package app.allowdevice;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SwitchItemBinding3;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final SwitchItemBinding3 binding;

    public DeviceViewHolder(SwitchItemBinding3 binding) {
        // The holder's item view is the binding's root view.
        super(binding.getRoot());
        this.binding = binding;
    }
}
