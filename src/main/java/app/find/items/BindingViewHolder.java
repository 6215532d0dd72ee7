/*
 * RecyclerView view holder whose row view is the item-card binding's root, with the binding kept
 * public for binding data.
 */
package app.find.items;

import app.ui.binding.ItemCardBinding;

public final class BindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public BindingViewHolder(ItemCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}
