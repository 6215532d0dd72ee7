/*
 * RecyclerView row holder whose item view is the root of an AbstractDeviceItemBinding, which it
 * keeps so the row's views stay reachable.
 */
package app.devices.manage;

import app.ui.binding.AbstractDeviceItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final AbstractDeviceItemBinding binding;

    public DetailViewHolder(AbstractDeviceItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
