/*
 * View holder that keeps the inflated item binding and passes its root view to RecyclerView, so
 * binds can reach the views directly.
 */
package app.allowdevice;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AllowDeviceFoundImageToggleItemBinding;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final AllowDeviceFoundImageToggleItemBinding binding;

    public DeviceViewHolder(AllowDeviceFoundImageToggleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
