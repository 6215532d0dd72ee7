package app.allowdevice;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SwitchItemBinding3;

import com.samsung.android.app.find.ui.settings.allowdevicefound.AllowDeviceFoundFragment;

import app.device.ui.OfflineFindUiData;

import app.devicedetail.DiffItemCallback;

import icons.DeviceIconResolver;

/**
 * List adapter for devices shown with a switch each.
 */
public final class DeviceListAdapter extends RecyclerView.Adapter {

    public AllowDeviceFoundFragment fragment;

    /**
     * The item callback decides which items differ when the list is updated.
     */
    public DeviceListAdapter(androidx.recyclerview.widget.b_2 itemCallback) {
        super(itemCallback);
    }

    /**
     * We use a simple hashcode of the device ID as the getItemId.
     */
    @Override
    public final long e(int i) {
        // Use the deviceId's hashCode directly as the item ID.
        return ((OfflineFindUiData) d.f.get(i)).deviceModel.getDeviceId().hashCode();
    }

    @Override
    public final RecyclerView.ViewHolder k(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int bindingId = SwitchItemBinding3.BINDING_ID;
        DataBinderMapperImpl mapper = f0.f.a;
        // Inflates the switch item layout without attaching it to the parent; RecyclerView
        // attaches it.
        SwitchItemBinding3 binding = (SwitchItemBinding3) f0.o_2.k(inflater, 2131427349, parent, false, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DeviceViewHolder(binding);
    }

    @Override
    public final void j(RecyclerView.ViewHolder holder, int i) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        OfflineFindUiData offlineFindUiData = (OfflineFindUiData) d.f.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNull(offlineFindUiData);
        AllowDeviceFoundFragment listener = fragment;
        // Binding fails if the fragment listener was not set before items are bound.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        deviceViewHolder.binding.switchItem.setSwitchChecked(offlineFindUiData.checked);
        // each binding variable is set, marked dirty and then rebound
        SwitchItemBinding3 visibilityBinding = deviceViewHolder.binding;
        // Each field is assigned, its dirty bit set under the binding lock, the property change
        // notified, then a rebind requested; skipping the dirty bit would leave the view stale.
        visibilityBinding.disabled = !offlineFindUiData.enabled;
        synchronized (visibilityBinding) {
            // Bit 2 marks disabled; model name uses 0x10, status 4, description 8.
            visibilityBinding.dirtyFlags |= 2L;
        }
        visibilityBinding.b(37);
        visibilityBinding.q();
        SwitchItemBinding3 modelBinding = deviceViewHolder.binding;
        modelBinding.modelName = offlineFindUiData.deviceModel.getModelName();
        synchronized (modelBinding) {
            modelBinding.dirtyFlags |= 0x10L;
        }
        modelBinding.b(14);
        modelBinding.q();
        SwitchItemBinding3 statusBinding = deviceViewHolder.binding;
        statusBinding.status = offlineFindUiData.status;
        synchronized (statusBinding) {
            statusBinding.dirtyFlags |= 4L;
        }
        statusBinding.b(25);
        statusBinding.q();
        SwitchItemBinding3 descriptionBinding = deviceViewHolder.binding;
        descriptionBinding.description = offlineFindUiData.description;
        synchronized (descriptionBinding) {
            descriptionBinding.dirtyFlags |= 8L;
        }
        descriptionBinding.b(21);
        descriptionBinding.q();
        // The switch is enabled straight on the view, not through a binding variable.
        deviceViewHolder.binding.switchItem.setEnabled(offlineFindUiData.enabled);
        deviceViewHolder.binding.setIcon(DeviceIconResolver.getIcon(offlineFindUiData.deviceModel.getDeviceType(),
                offlineFindUiData.deviceModel.getSubType(), ""));
        // A new listener is installed on each bind, so a recycled holder never keeps the previous
        // item's listener.
        deviceViewHolder.binding.switchItem.getSwitchButton().setOnCheckedChangeListener(
                new DeviceSwitchListener(deviceViewHolder, offlineFindUiData, listener, i, 0));
    }

    /**
     * Diff callback for the adapter's items.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(15);
}
