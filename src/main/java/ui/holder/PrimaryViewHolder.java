/*
 * Keeps an IconRowBinding for a list row and uses the binding's root view as the holder's item
 * view.
 */
package ui.holder;

import app.ui.binding.IconRowBinding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryViewHolder extends ViewHolderBase {

    public final IconRowBinding binding;

    public PrimaryViewHolder(IconRowBinding iconRowBinding) {
        super(iconRowBinding.getRoot());
        this.binding = iconRowBinding;
    }
}
