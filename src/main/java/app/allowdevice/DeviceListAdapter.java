package app.allowdevice;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AllowDeviceFoundImageToggleItemBinding;

import com.samsung.android.app.find.ui.settings.allowdevicefound.AllowDeviceFoundFragment;

import app.device.ui.OfflineFindUiData;

import app.devicedetail.DiffItemCallback;

import app.permission.WindowUtils;
import com.samsung.android.app.find.R;

/**
 * List adapter for devices shown with a switch each.
 */
public final class DeviceListAdapter extends ListAdapter<OfflineFindUiData, RecyclerView.ViewHolder> {

    public AllowDeviceFoundFragment fragment;

    /**
     * The item callback decides which items differ when the list is updated.
     */
    public DeviceListAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    /**
     * We use a simple hashcode of the device ID as the getItemId.
     */
    @Override
    public final long getItemId(int i) {
        // Use the deviceId's hashCode directly as the item ID.
        return getItem(i).deviceModel.getDeviceId().hashCode();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates the switch item layout without attaching it to the parent; RecyclerView
        // attaches it.
        AllowDeviceFoundImageToggleItemBinding binding = (AllowDeviceFoundImageToggleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.allow_device_found_image_toggle_item, parent, false, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DeviceViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        OfflineFindUiData offlineFindUiData = getItem(i);
        kotlin.jvm.internal.Intrinsics.checkNotNull(offlineFindUiData);
        AllowDeviceFoundFragment listener = fragment;
        // Binding fails if the fragment listener was not set before items are bound.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        deviceViewHolder.binding.mSwitch.setSwitchChecked(offlineFindUiData.offlineFindingState);
        // Each field is assigned and its dirty bit set under the binding lock, then a rebind
        // requested; skipping the dirty bit would leave the view stale.
        AllowDeviceFoundImageToggleItemBinding binding = deviceViewHolder.binding;
        binding.mEnabled = offlineFindUiData.isConnected;
        binding.mTitle = offlineFindUiData.deviceModel.getModelName();
        binding.mImageUri = offlineFindUiData.pkiPath;
        binding.mProgressing = !offlineFindUiData.isRequestCompleted;
        synchronized (binding) {
            // Bit 4 marks enabled, 0x10 the title, 8 the image, 2 the progress.
            binding.mDirtyFlags |= 0x1EL;
        }
        binding.requestRebind();
        // The switch is enabled straight on the view, not through a binding variable.
        deviceViewHolder.binding.mSwitch.setEnabled(offlineFindUiData.isConnected);
        deviceViewHolder.binding.setDefaultImageRes(WindowUtils.getDeviceIconResId(offlineFindUiData.deviceModel.getDeviceType(),
                offlineFindUiData.deviceModel.getSubType(), ""));
        // A new listener is installed on each bind, so a recycled holder never keeps the previous
        // item's listener.
        deviceViewHolder.binding.mSwitch.getSwitchButton().setOnCheckedChangeListener(
                new ToggleCheckListener(deviceViewHolder, offlineFindUiData, listener, i, 0));
    }

    /**
     * Diff callback for the adapter's items.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(15);
}
