package app.devices;

import androidx.recyclerview.widget.RecyclerView;

import app.device.ui.BaseUiItem;
import app.ui.binding.BaseDeviceItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One device row of the Devices tab (DeviceListAdapter): its binding, the tab's click callback
 * (told a {@link DeviceListClick}) and the provider of the row that is expanded now.
 */
public final class DeviceRowHolder extends RecyclerView.ViewHolder {
    public final BaseDeviceItemBinding binding;
    public Function1<Object, Unit> listener;
    public Function0<BaseUiItem> idleListener;

    public DeviceRowHolder(BaseDeviceItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
