/*
 * Holds one list row backed by SwitchItemBinding and binds a TagE2eeUiData item to it. bind logs,
 * pushes the item and a placeholder icon into the binding, and installs a ToggleCheckListener on
 * the row's switch that carries the item, the view model and this holder. Each value pushed into
 * the binding sets a dirty bit under the binding's lock and then requests a rebind. from inflates
 * the row without attaching it to its parent.
 */
package app.e2ee;

import androidx.databinding.ViewDataBinding;
import app.allowdevice.ToggleCheckListener;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.device.ui.TagE2eeUiData;
import com.samsung.android.app.find.R;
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

    /**
     * Meant to run every time the holder is reused: the item, the icon and the switch listener are
     * all replaced, so a recycled row does not keep the previous item's listener.
     */
    public final void bind(DeviceSettingsViewModel deviceSettingsViewModel, TagE2eeUiData tagE2eeUiData) {
        Intrinsics.checkNotNullParameter(deviceSettingsViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(tagE2eeUiData, "item");
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logInfo("E2eeDevicesAdapter", "bind", "init binding");
        this.binding.getClass();
        SwitchItemBinding itemBinding = this.binding;
        itemBinding.item = tagE2eeUiData;
        // The dirty bit is set while holding the binding's own monitor, which is what its other
        // updates lock on; requestRebind then schedules the bound views to be refreshed.
        synchronized (itemBinding) {
            itemBinding.dirtyFlags |= 8L;
        }
        itemBinding.requestRebind();
        SwitchItemBinding iconBinding = this.binding;
        // The icon is always the placeholder card drawable here; it is stored in the binding's
        // position field and marked with dirty bit 0x20.
        iconBinding.position = R.drawable.items_card_icon_placeholder;
        synchronized (iconBinding) {
            iconBinding.dirtyFlags |= 0x20L;
        }
        iconBinding.requestRebind();
        Intrinsics.areEqual(tagE2eeUiData.e2eEncryption.valueState.get(), Boolean.FALSE);
        this.binding.switchItem.getSwitchButton().setOnCheckedChangeListener(new ToggleCheckListener(tagE2eeUiData, deviceSettingsViewModel, this, 3));
    }

    /** A tag row of the encrypt-offline-locations list (E2eeSettingsAdapter), not yet attached. */
    public static E2eeDeviceViewHolder from(ViewGroup parent) {
        // Inflated with the parent's context and layout params but not attached, since
        // RecyclerView attaches rows itself; the cast means this layout must produce a
        // SwitchItemBinding.
        return new E2eeDeviceViewHolder((SwitchItemBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.layout_e2ee_settings_devices_item, parent, false, null));
    }
}
