/*
 * Row holder that keeps the ItemSwitchBinding for the adapter to fill, using the binding's root as
 * its item view.
 */
package app.obtazo.child;

import app.ui.binding.ItemSwitchBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SwitchViewHolder extends RecyclerView.ViewHolder {
    public final ItemSwitchBinding binding;

    public SwitchViewHolder(ItemSwitchBinding itemSwitchBinding) {
        super(itemSwitchBinding.root);
        this.binding = itemSwitchBinding;
    }
}
