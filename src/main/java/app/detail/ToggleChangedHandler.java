/*
 * Reacts to two notification toggles on the detail screen, picked by type, and receives the new
 * Boolean value: 0 handles notify-when-found and any other value handles notify-when-left-behind.
 * Each branch compares the new value with the one stored for the current device id and acts only
 * when they differ. Both branches then return Unit.
 */
package app.detail;

import feature.BaseFeatureHandler;
import app.log.Logger2;

import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;

import device.state.DeviceHashToggle;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleChangedHandler implements kotlin.jvm.functions.Function1 {
    public final DeviceDetailFragment fragment;
    public final int type;

    public ToggleChangedHandler(DeviceDetailFragment deviceDetailFragment, int i) {
        this.type = i;
        this.fragment = deviceDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = kotlin.Unit.INSTANCE;
        DeviceDetailFragment deviceDetailFragment = this.fragment;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                DeviceDetailViewModel detailViewModel = deviceDetailFragment.getDetailViewModel();
                // A missing stored value (null) differs from both true and false, so the first
                // change for a device always reaches updateNotifyMePopup.
                if (!Intrinsics.areEqual((Boolean) detailViewModel.getNotifyFoundStateHandler().get(detailViewModel.getDeviceId()), Boolean.valueOf(booleanValue))) {
                    Logger2 logger2 = Logger2.INSTANCE;
                    Logger2.logInfo("DeviceDetailViewModel", "onNotifyFoundToggleChanged", String.valueOf(booleanValue));
                    detailViewModel.updateNotifyMePopup(booleanValue);
                    break;
                }
                break;
            default:
                DeviceDetailViewModel detailViewModel2 = deviceDetailFragment.getDetailViewModel();
                BaseFeatureHandler system = detailViewModel2.getNotifyLeftBehindHandler();
                Boolean bool = (Boolean) system.get(detailViewModel2.getDeviceId());
                if (!Intrinsics.areEqual(bool, Boolean.valueOf(booleanValue))) {
                    Logger2 logger22 = Logger2.INSTANCE;
                    Logger2.logInfo("DeviceDetailViewModel", "onNotifyLeftBehindToggleChanged", booleanValue + " value : " + bool);
                    // Stores a DeviceHashToggle that pairs the selected device's hash id with the
                    // new value. The selected device's value is dereferenced directly, so a device
                    // must be selected when this toggle fires.
                    system.put(detailViewModel2.getDeviceId(), new DeviceHashToggle(detailViewModel2.getSelectedDevice().getValue().deviceModel.getHashId(), booleanValue));
                    break;
                }
                break;
        }
        return unit;
    }
}
