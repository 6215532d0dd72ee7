/*
 * Collects flow values for a device detail fragment, and the integer type fixed at construction
 * decides how each value is handled. Type 0 treats each value as the device's share list and
 * submits it to the share list's adapter. Any other type treats the value as a pair whose first
 * element is a device id, and starts the nearby-search activity for that id through the fragment's
 * result launcher. emit never suspends and always returns Unit.
 */
package app.detail;

import android.content.Intent;

import androidx.recyclerview.widget.ListAdapter;
import app.log.Logger2;

import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity;

import kotlin.Pair;

import app.share.DetailShareList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class DeviceDetailEventCollector implements FlowCollector {
    public final int type;
    public final DeviceDetailFragment fragment;

    public DeviceDetailEventCollector(DeviceDetailFragment deviceDetailFragment, int type) {
        this.type = type;
        this.fragment = deviceDetailFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int type = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        DeviceDetailFragment deviceDetailFragment = this.fragment;
        switch (type) {
            case 0:
                List value = (List) obj;
                Logger2.INSTANCE.logInfoSafe("DeviceDetailFragment", "deviceShareList", "value = " + value);
                DetailShareList shareList = deviceDetailFragment.detailShareList;
                // If the fragment's share list has not been set yet, this raises an
                // uninitialized-property exception instead of dropping the list.
                if (shareList == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailShareList");
                    throw null;
                }
                ((ListAdapter) shareList.adapter).submitList(value);
                break;
            default:
                String deviceId = (String) ((Pair) obj).getFirst();
                Logger2.INSTANCE.logInfo("DeviceDetailFragment", "searchNearbyAction", "start searchNearby");
                Intent intent = new Intent(deviceDetailFragment.requireContext(), (Class<?>) FinderActivity.class);
                intent.putExtra("search_nearby_device_id", deviceId);
                // The device type extra is always the fixed string "FMM"; only the device id
                // changes from one emission to the next.
                intent.putExtra("search_nearby_device_type", "FMM");
                deviceDetailFragment.searchNearbyLauncher.launch(intent);
                break;
        }
        return unit;
    }
}
