/*
 * Immutable request to switch one ComponentType on or off for a DeviceModel, with value equality,
 * hashing and a string that masks the device id.
 */
package device.state;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.device.DeviceModel;

import app.util.DeviceIdMasker;

import kotlin.jvm.internal.Intrinsics;

import app.util2.HelperUtils;

public final class DeviceComponentToggle {
    public final ComponentType component;
    public final DeviceModel deviceModel;
    public final boolean isEnable;

    public DeviceComponentToggle(DeviceModel deviceModel, boolean isEnable, ComponentType component) {
        // Only component is null-checked; deviceModel is stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(component, "component");
        this.deviceModel = deviceModel;
        this.isEnable = isEnable;
        this.component = component;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceComponentToggle)) {
            return false;
        }
        DeviceComponentToggle deviceComponentToggle = (DeviceComponentToggle) obj;
        // Equal only when deviceModel (via areEqual), isEnable and component all match; component
        // is compared by reference.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deviceModel, deviceComponentToggle.deviceModel) || this.isEnable != deviceComponentToggle.isEnable || this.component != deviceComponentToggle.component) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // deviceModel.hashCode() * 31 is combined with isEnable by HelperUtils.combineHashBoolean,
        // then component's hash is added, covering the same fields as equals.
        return this.component.hashCode() + HelperUtils.combineHashBoolean(this.deviceModel.hashCode() * 31, 31, this.isEnable);
    }

    @Override
    public final String toString() {
        return "deviceId: " + DeviceIdMasker.mask(this.deviceModel.getDeviceId(), false) + ", isEnable: " + this.isEnable + ", component: " + this.component;
    }
}
