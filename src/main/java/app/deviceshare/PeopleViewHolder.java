package app.deviceshare;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.SwitchItemBinding2;

/**
 * Holds a people row built from SwitchItemBinding2. The item view is that binding's root.
 */
public final class PeopleViewHolder extends BaseViewHolder {
    public final SwitchItemBinding2 binding;

    public PeopleViewHolder(SwitchItemBinding2 switchItemBinding) {
        super(switchItemBinding.getRoot());
        this.binding = switchItemBinding;
    }
}
