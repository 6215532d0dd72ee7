package app.obtazo.child;

import app.ui.binding.ItemSwitchBinding;

import androidx.recyclerview.widget.y0_2;

/**
 * Holds the row's data binding so bind calls can reach its fields without a lookup.
 */
public final class SwitchViewHolder extends y0_2 {
    public final ItemSwitchBinding binding;

    public SwitchViewHolder(ItemSwitchBinding itemSwitchBinding) {
        super(itemSwitchBinding.root);
        this.binding = itemSwitchBinding;
    }
}
