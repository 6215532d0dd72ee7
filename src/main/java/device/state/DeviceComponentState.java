/*
 * Immutable value pairing a DeviceModel with its connection flag, current flag and selected
 * ComponentType, with value equality, hashing and a log string that masks the device id.
 */
package device.state;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.device.DeviceModel;

import app.util.DeviceIdMasker;

import kotlin.jvm.internal.Intrinsics;

import app.util2.HelperUtils;

public final class DeviceComponentState {
    public final ComponentType currentComponent;
    public final DeviceModel deviceModel;
    public final boolean isCurrent;
    public final boolean isD2dConnected;

    public DeviceComponentState(DeviceModel deviceModel, boolean isD2dConnected, boolean isCurrent, ComponentType currentComponent) {
        // Only deviceModel is null-checked; the other fields are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
        this.deviceModel = deviceModel;
        this.isD2dConnected = isD2dConnected;
        this.isCurrent = isCurrent;
        this.currentComponent = currentComponent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceComponentState)) {
            return false;
        }
        DeviceComponentState deviceComponentState = (DeviceComponentState) obj;
        // Two states are equal only when all four fields match; deviceModel goes through areEqual,
        // while currentComponent is compared by reference.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deviceModel, deviceComponentState.deviceModel) || this.isD2dConnected != deviceComponentState.isD2dConnected || this.isCurrent != deviceComponentState.isCurrent || this.currentComponent != deviceComponentState.currentComponent) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from deviceModel.hashCode() * 31, folds in isD2dConnected and then isCurrent
        // through HelperUtils.combineHashBoolean with 31, and adds currentComponent's hash last,
        // so the same four fields as equals feed the hash.
        return this.currentComponent.hashCode() + HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(this.deviceModel.hashCode() * 31, 31, this.isD2dConnected), 31, this.isCurrent);
    }

    @Override
    public final String toString() {
        // The device id is passed through DeviceIdMasker.mask with false; the flags and the
        // component print as they are.
        return "deviceId: " + DeviceIdMasker.mask(this.deviceModel.getDeviceId(), false) + ", isD2dConnected: " + this.isD2dConnected + ", isCurrent: " + this.isCurrent + ", currentComponent: " + this.currentComponent;
    }
}
