package app.deviceshare;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ItemDeviceShareLocationBinding;

/**
 * Holds a people row built from ItemDeviceShareLocationBinding. The item view is that binding's root.
 */
public final class PeopleViewHolder extends BaseViewHolder {
    public final ItemDeviceShareLocationBinding binding;

    public PeopleViewHolder(ItemDeviceShareLocationBinding switchItemBinding) {
        super(switchItemBinding.getRoot());
        this.binding = switchItemBinding;
    }
}
