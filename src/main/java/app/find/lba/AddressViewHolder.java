/*
 * RecyclerView holder that keeps the data binding of one address row and uses the binding's root
 * as the item view; it exposes 0 as its default view type.
 */
package app.find.lba;

import app.ui.binding.AddressItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE;

    public final AddressItemBinding binding;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    public AddressViewHolder(AddressItemBinding itemBinding) {
        super(itemBinding.root);
        binding = itemBinding;
    }
}
