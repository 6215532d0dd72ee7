/*
 * Pairs a BasicData with one ComponentData so the two are passed and compared as a single value.
 * Only componentData is null-checked. equals compares both fields with areEqual, and hashCode
 * computes basicData.hashCode() * 31 + componentData.hashCode().
 */
package app.device.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceSingleUiData {
    public final BasicData basicData;
    public final ComponentData componentData;

    public DeviceSingleUiData(BasicData basicData, ComponentData componentData) {
        Intrinsics.checkNotNullParameter(componentData, "componentData");
        this.basicData = basicData;
        this.componentData = componentData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceSingleUiData)) {
            return false;
        }
        DeviceSingleUiData deviceSingleUiData = (DeviceSingleUiData) obj;
        if (!Intrinsics.areEqual(this.basicData, deviceSingleUiData.basicData)) {
            return false;
        }
        return Intrinsics.areEqual(this.componentData, deviceSingleUiData.componentData);
    }

    public final int hashCode() {
        return this.componentData.hashCode() + (this.basicData.hashCode() * 31);
    }

    public final String toString() {
        return "DeviceSingleUiData(basicData=" + this.basicData + ", componentData=" + this.componentData + ")";
    }
}
