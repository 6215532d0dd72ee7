package app.e2ee;

import app.allowdevice.ToggleCheckListener;
import app.device.ui.TagE2eeUiData;
import app.log.Logger2;
import app.ui.binding.SwitchItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class E2eeDeviceViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE;
    public final SwitchItemBinding binding;

    static {
        TYPE = 0;
    }

    public E2eeDeviceViewHolder(SwitchItemBinding switchItemBinding) {
        super(switchItemBinding.getRoot());
        this.binding = switchItemBinding;
    }

    public final void bind(DeviceSettingsViewModel deviceSettingsViewModel, TagE2eeUiData tagE2eeUiData) {
        Intrinsics.checkNotNullParameter(deviceSettingsViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(tagE2eeUiData, "item");
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logInfo("E2eeDevicesAdapter", "bind", "init binding");
        this.binding.getClass();
        SwitchItemBinding itemBinding = this.binding;
        itemBinding.item = tagE2eeUiData;
        synchronized (itemBinding) {
            // The field is marked dirty before b() and q(), so the pending binding pass rebinds
            // the item.
            itemBinding.dirtyFlags |= 8L;
        }
        itemBinding.b(30);
        itemBinding.q();
        SwitchItemBinding iconBinding = this.binding;
        iconBinding.iconRes = 2131165650;
        synchronized (iconBinding) {
            // The icon uses its own dirty bit, 0x20, separate from the item bit, 8, so each field
            // is refreshed on its own.
            iconBinding.dirtyFlags |= 0x20L;
        }
        iconBinding.b(5);
        iconBinding.q();
        Intrinsics.areEqual(tagE2eeUiData.switchState.checked.value, Boolean.FALSE);
        // The listener is set again on every bind, because holders are recycled and would
        // otherwise act on the previous item.
        this.binding.switchItem.getSwitchButton().setOnCheckedChangeListener(new ToggleCheckListener(tagE2eeUiData, deviceSettingsViewModel, this, 3));
    }
}
