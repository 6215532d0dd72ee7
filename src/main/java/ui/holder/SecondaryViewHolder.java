/*
 * Keeps an ItemSafePlaceLocationBinding for a list row; the binding's root view becomes the item
 * view passed up to ViewHolderBase.
 */
package ui.holder;

import app.ui.binding.ItemSafePlaceLocationBinding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryViewHolder extends ViewHolderBase {

    public final ItemSafePlaceLocationBinding binding;

    public SecondaryViewHolder(ItemSafePlaceLocationBinding switchItemBinding) {
        super(switchItemBinding.getRoot());
        this.binding = switchItemBinding;
    }
}
