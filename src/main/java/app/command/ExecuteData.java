/*
 * Value object for one characteristic command: a device id, a characteristic id and an optional
 * command string. Equality and hashing use all three fields and allow a null command. toString
 * masks the device id for logs.
 */
package app.command;

import app.util.DeviceIdMasker;

import app.pool.StringUtil;


import kotlin.jvm.internal.Intrinsics;

public final class   ExecuteData {
    public final String deviceId;
    public final String characteristicId;
    public final String command;

    public ExecuteData(String deviceId, String characteristicId, String command) {
        // deviceId and characteristicId must be non-null; command may be null.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(characteristicId, "characteristicId");
        this.deviceId = deviceId;
        this.characteristicId = characteristicId;
        this.command = command;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExecuteData)) {
            return false;
        }
        ExecuteData executeData = (ExecuteData) obj;
        // areEqual treats two nulls as equal, which only matters for the nullable command.
        if (!Intrinsics.areEqual(this.deviceId, executeData.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.characteristicId, executeData.characteristicId)) {
            return false;
        }
        return Intrinsics.areEqual(this.command, executeData.command);
    }

    @Override 
    public final int hashCode() {
        // A null command adds 0, consistent with equals, where two null commands count as equal.
        int hashCodeD = StringUtil.addHash(this.deviceId.hashCode() * 31, 31, this.characteristicId);
        String str = this.command;
        return hashCodeD + (str == null ? 0 : str.hashCode());
    }

    @Override 
    public final String toString() {
        // Only deviceId is masked for the log text; the other fields appear as
        // they are.
        return StringUtil.concat("ExecuteData(deviceId='",
                DeviceIdMasker.mask(this.deviceId), "', characteristicId='", this.characteristicId, "', command=", this.command, ")");
    }
}
