/*
 * Reacts to each new set of device support features for a device detail view model. For each set
 * it decides whether lock actions apply, may send a detail request while the device is still
 * loading, and then writes lost-mode and lock flags into the view model's UI state. Ownership and
 * current-device checks use the device data fixed at construction, while the user id comes from
 * the currently selected device.
 */
package app.detail;

import app.device.ui.DeviceLoadingState;
import app.device.ui.DeviceUiData;

import com.samsung.android.app.find.core.model.device.DeviceSupportFeature;

import device.state.DeviceUserKey;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Iterator;
import java.util.Set;

public final class LockModeCollector implements FlowCollector {
    public final DeviceUiData deviceUiData;
    public final DeviceDetailViewModel viewModel;

    public LockModeCollector(DeviceUiData deviceUiData, DeviceDetailViewModel deviceDetailViewModel) {
        this.deviceUiData = deviceUiData;
        this.viewModel = deviceDetailViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        boolean lockSupported;
        Set supports = (Set) obj;
        DeviceUiData deviceUiData = this.deviceUiData;
        l1:
        {
            // Lock support is true only when the set holds a lock feature and the device is owned
            // and not the current one; the first lock feature found decides, and an empty set
            // gives false. For example, an owned, non-current device whose set has a lock feature
            // gives true, and the same set on the current device gives false.
            if (supports == null || !supports.isEmpty()) {
                Iterator it = supports.iterator();
                while (it.hasNext()) {
                    if (DeviceSupportFeature.Companion.getLockFeatureSet().contains((DeviceSupportFeature) it.next())) {
                        if (!deviceUiData.isOwner() || deviceUiData.isCurrent) {
                            break;
                        }
                        lockSupported = true;
                        break l1;
                    }
                }
            }
            lockSupported = false;
        }
        DeviceDetailViewModel deviceDetailViewModel = this.viewModel;
        // A detail request keyed by the device id and the selected device's user id is sent only
        // while the handler's flow for this device still holds a loading state; with no selected
        // device, nothing is sent.
        if (lockSupported && deviceDetailViewModel.getRequestDetailHandler().flowFor(deviceDetailViewModel.getDeviceId()).getValue() instanceof DeviceLoadingState) {
            DeviceUiData selectedDevice = deviceDetailViewModel.getSelectedDevice().getValue();
            if (selectedDevice != null) {
                String deviceId = deviceDetailViewModel.getDeviceId();
                deviceDetailViewModel.getRequestDetailHandler().setValue(new DeviceUserKey(deviceDetailViewModel.getDeviceId(), selectedDevice.userId), deviceId);
            }
        }
        // Retry until the new support state is stored without a concurrent change
        MutableStateFlow<DetailSupportState> uiState = deviceDetailViewModel.getUiState();
        Object current;
        // The third value passed to copy is true only when the set holds the lost-mode feature and
        // the device is owned.
        while (!uiState.compareAndSet((DetailSupportState) (current = uiState.getValue()), DetailSupportState.copy((DetailSupportState) current, false, false, supports.contains(DeviceSupportFeature.FEATURE_SUPPORT_LOST_MODE) && deviceUiData.isOwner(), lockSupported, 3))) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
