/*
 * Immutable holder for a device id, a name, an image path and two RequestState values, connected
 * and e2eEncryption. The three strings are null-checked on construction, and the two RequestState
 * fields are not. equals, hashCode and toString cover all five fields in constructor order.
 */
package app.device.ui;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class TagE2eeUiData {
    /**
     * Compared through areEqual, so RequestState's own equals decides equality, not identity.
     */
    public final RequestState connected;
    public final RequestState e2eEncryption;
    public final String deviceId;
    public final String imagePath;
    public final String name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagE2eeUiData)) {
            return false;
        }
        TagE2eeUiData tagE2eeUiData = (TagE2eeUiData) obj;
        if (!Intrinsics.areEqual(this.deviceId, tagE2eeUiData.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, tagE2eeUiData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imagePath, tagE2eeUiData.imagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connected, tagE2eeUiData.connected)) {
            return false;
        }
        // The last field to be compared, so both RequestState values must match for the result to
        // be true.
        return Intrinsics.areEqual(this.e2eEncryption, tagE2eeUiData.e2eEncryption);
    }

    @Override
    public final int hashCode() {
        // Folds deviceId.hashCode() * 31 with name and imagePath, adds connected.hashCode() and
        // multiplies by 31, then adds e2eEncryption.hashCode() last.
        return this.e2eEncryption.hashCode() + ((this.connected.hashCode() + StringUtil.combineHashString(StringUtil.combineHashString(this.deviceId.hashCode() * 31, 31, this.name), 31, this.imagePath)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TagE2eeUiData(deviceId=").append(this.deviceId).append(", name=").append(this.name).append(", imagePath=");
        sb.append(this.imagePath);
        sb.append(", connected=");
        sb.append(this.connected);
        sb.append(", e2eEncryption=");
        sb.append(this.e2eEncryption);
        sb.append(")");
        return sb.toString();
    }

    /**
     * A null deviceId, name or imagePath throws before any field is set. The two RequestState
     * arguments are stored as given.
     */
    public TagE2eeUiData(String deviceId, String name, String imagePath, RequestState connected, RequestState e2eEncryption) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.deviceId = deviceId;
        this.name = name;
        this.imagePath = imagePath;
        this.connected = connected;
        this.e2eEncryption = e2eEncryption;
    }
}
