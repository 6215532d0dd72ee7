/*
 * Immutable value holder for one device's identity, owner and status flags, with value equality
 * over all twenty fields. The constructor rejects null for the identity strings, deviceType and
 * ownerType. subType, supportsPlayType and inCradlePart may be null, and equals, hashCode and
 * toString each accept null for those three. getComponentType derives the part layout from only
 * two fields, deviceType and supportsCradle. equals, hashCode and toString visit the fields in the
 * same order as the constructor parameters. Keep these four in step when a field is added or
 * removed.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.type.DeviceOwnerType;
import com.samsung.android.app.find.core.model.type.DeviceSubType;
import com.samsung.android.app.find.core.model.type.DeviceType;

import app.pool.StringUtil;
import app.util2.HelperUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BasicData {
    public final boolean anyShareToOthers;
    /**
     * May be null. equals compares it by identity, and hashCode counts a null as 0.
     */
    public final DeviceSubType subType;
    public final String hashId;
    public final String deviceId;
    public final String deviceName;
    public final String userId;
    public final String userName;
    public final boolean isCurrentDevice;
    public final boolean isFamilySharedFromChild;
    public final boolean isFmmConnected;
    public final boolean progressing;
    public final boolean locationError;
    public final boolean offlineFindState;
    public final DeviceType deviceType;
    public final boolean isLocationSharedByOther;
    /**
     * May be null. It is stored and compared but not used by getComponentType.
     */
    public final ComponentType inCradlePart;
    /**
     * May be null, and it takes part in equals and hashCode like the other fields.
     */
    public final AlertType supportsPlayType;
    public final DeviceOwnerType ownerType;
    /**
     * Used by getComponentType, where it only changes the result for BUDS devices.
     */
    public final boolean supportsCradle;
    public final boolean supportsOfflineFinding;

    /**
     * The parameter order differs from the field declaration order. Callers must follow this
     * signature, which is also the order equals, hashCode and toString use. The eight booleans
     * have no checks, and the three nullable references are stored as given.
     */
    public BasicData(String deviceId, String hashId, String deviceName, DeviceType deviceType, DeviceSubType subType, boolean isCurrentDevice, String userId, String userName, DeviceOwnerType ownerType, boolean progressing, boolean locationError, boolean offlineFindState, boolean isFmmConnected, boolean supportsOfflineFinding, AlertType supportsPlayType, boolean supportsCradle, boolean anyShareToOthers, boolean isLocationSharedByOther, boolean isFamilySharedFromChild, ComponentType inCradlePart) {
        // Only the seven reference arguments that must never be null are checked here. A null in
        // any of them throws before any field is assigned.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(hashId, "hashId");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(ownerType, "ownerType");
        this.deviceId = deviceId;
        this.hashId = hashId;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.subType = subType;
        this.isCurrentDevice = isCurrentDevice;
        this.userId = userId;
        this.userName = userName;
        this.ownerType = ownerType;
        this.progressing = progressing;
        this.locationError = locationError;
        this.offlineFindState = offlineFindState;
        this.isFmmConnected = isFmmConnected;
        this.supportsOfflineFinding = supportsOfflineFinding;
        this.supportsPlayType = supportsPlayType;
        this.supportsCradle = supportsCradle;
        this.anyShareToOthers = anyShareToOthers;
        this.isLocationSharedByOther = isLocationSharedByOther;
        this.isFamilySharedFromChild = isFamilySharedFromChild;
        this.inCradlePart = inCradlePart;
    }

    /**
     * Maps the device to a component layout. Any non-BUDS type gives Normal. BUDS with
     * supportsCradle true gives LRC, and BUDS without a cradle gives LR. For example, BUDS with
     * supportsCradle false returns LR.
     */
    public final ComponentType getComponentType() {
        if (this.deviceType != DeviceType.BUDS) {
            return ComponentType.Normal;
        }
        // Reached only for BUDS, so a non-BUDS device with supportsCradle true still returned
        // Normal above.
        if (this.supportsCradle) {
            return ComponentType.LRC;
        }
        return ComponentType.LR;
    }

    /**
     * Returns false at the first differing field. Strings go through Intrinsics.areEqual, which
     * accepts null on either side. Enums and booleans are compared with != directly.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasicData)) {
            return false;
        }
        BasicData basicData = (BasicData) obj;
        if (!Intrinsics.areEqual(this.deviceId, basicData.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hashId, basicData.hashId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceName, basicData.deviceName)) {
            return false;
        }
        // Enum fields are compared by identity. For the nullable subType, null equals only null.
        if (this.deviceType != basicData.deviceType) {
            return false;
        }
        if (this.subType != basicData.subType) {
            return false;
        }
        if (this.isCurrentDevice != basicData.isCurrentDevice) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, basicData.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, basicData.userName)) {
            return false;
        }
        if (this.ownerType != basicData.ownerType) {
            return false;
        }
        if (this.progressing != basicData.progressing) {
            return false;
        }
        if (this.locationError != basicData.locationError) {
            return false;
        }
        if (this.offlineFindState != basicData.offlineFindState) {
            return false;
        }
        if (this.isFmmConnected != basicData.isFmmConnected) {
            return false;
        }
        if (this.supportsOfflineFinding != basicData.supportsOfflineFinding) {
            return false;
        }
        if (this.supportsPlayType != basicData.supportsPlayType) {
            return false;
        }
        if (this.supportsCradle != basicData.supportsCradle) {
            return false;
        }
        if (this.anyShareToOthers != basicData.anyShareToOthers) {
            return false;
        }
        if (this.isLocationSharedByOther != basicData.isLocationSharedByOther) {
            return false;
        }
        if (this.isFamilySharedFromChild != basicData.isFamilySharedFromChild) {
            return false;
        }
        // inCradlePart is nullable, so == also covers the case where both sides are null.
        return this.inCradlePart == basicData.inCradlePart;
    }

    public final int hashCode() {
        // Seeds the hash with deviceId.hashCode() * 31, then passes the running value through the
        // helper calls with multiplier 31, folding the strings in the same order equals checks
        // them.
        int combineHashString = StringUtil.combineHashString(StringUtil.combineHashString(this.deviceId.hashCode() * 31, 31, this.hashId), 31, this.deviceName);
        int hashCode = (this.deviceType.hashCode() + combineHashString) * 31;
        // A null subType adds 0 instead of calling hashCode on it.
        DeviceSubType deviceSubType = this.subType;
        int withUser = StringUtil.combineHashString(StringUtil.combineHashString(HelperUtils.combineHashBoolean((hashCode + (deviceSubType == null ? 0 : deviceSubType.hashCode())) * 31, 31, this.isCurrentDevice), 31, this.userId), 31, this.userName);
        int withFlags = HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean((this.ownerType.hashCode() + withUser) * 31, 31, this.progressing), 31, this.locationError), 31, this.offlineFindState), 31, this.isFmmConnected), 31, this.supportsOfflineFinding);
        // supportsPlayType is nullable, so it is read into a local and counts 0 when null.
        AlertType alertType = this.supportsPlayType;
        int withSharing = HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean((withFlags + (alertType == null ? 0 : alertType.hashCode())) * 31, 31, this.supportsCradle), 31, this.anyShareToOthers), 31, this.isLocationSharedByOther), 31, this.isFamilySharedFromChild);
        ComponentType componentType = this.inCradlePart;
        // The last field is added without a further * 31, and a null inCradlePart adds 0.
        return withSharing + (componentType != null ? componentType.hashCode() : 0);
    }

    /**
     * Produces BasicData(name=value, ...) with every field in constructor order. Null fields print
     * as "null" through StringBuilder.append.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("BasicData(deviceId=").append(this.deviceId).append(", hashId=").append(this.hashId).append(", deviceName=");
        sb.append(this.deviceName);
        sb.append(", deviceType=");
        sb.append(this.deviceType);
        sb.append(", subType=");
        sb.append(this.subType);
        sb.append(", isCurrentDevice=");
        sb.append(this.isCurrentDevice);
        sb.append(", userId=");
        // The labels for userName and ownerType are passed into this helper rather than appended
        // separately, so they must not be appended again around the call.
        StringUtil.appendPair(sb, this.userId, ", userName=", this.userName, ", ownerType=");
        sb.append(this.ownerType);
        sb.append(", progressing=");
        sb.append(this.progressing);
        sb.append(", locationError=");
        // Here too the next labels are passed into the helper call. The same pattern repeats on
        // the next line and for the sharing flags.
        StringUtil.appendBoolPair(sb, this.locationError, ", offlineFindState=", this.offlineFindState, ", isFmmConnected=");
        StringUtil.appendBoolPair(sb, this.isFmmConnected, ", supportsOfflineFinding=", this.supportsOfflineFinding, ", supportsPlayType=");
        sb.append(this.supportsPlayType);
        sb.append(", supportsCradle=");
        sb.append(this.supportsCradle);
        sb.append(", anyShareToOthers=");
        StringUtil.appendBoolPair(sb, this.anyShareToOthers, ", isLocationSharedByOther=", this.isLocationSharedByOther, ", isFamilySharedFromChild=");
        sb.append(this.isFamilySharedFromChild);
        sb.append(", inCradlePart=");
        sb.append(this.inCradlePart);
        sb.append(")");
        return sb.toString();
    }
}
