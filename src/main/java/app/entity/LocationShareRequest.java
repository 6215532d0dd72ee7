/*
 * Holds one immutable location share request between a sender and a recipient user, with a device
 * id, names, a creation time, a locationShare value and a notification id. The full constructor
 * null-checks its five strings, and a bitmask constructor fills in defaults before calling it.
 * equals and hashCode use the raw fields. toString passes the ids through DeviceIdMasker.mask and
 * prints "*" for both names when FeatureFlags.isEnabled() returns true, so the printed text can
 * differ from the stored data.
 */
package app.entity;

import app.locale.FeatureFlags;
import app.pool.StringUtil;
import app.util.DeviceIdMasker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationShareRequest {
    private final int id;
    private final String deviceId;
    private final String fromUserId;
    private final String fromUserName;
    private final String fromDeviceName;
    private final String toUserId;
    private final long createdTime;
    private final int locationShare;
    private final int notificationId;

    /**
     * Only the strings are null-checked; createdTime, locationShare and notificationId accept any
     * value.
     */
    public LocationShareRequest(int id, String deviceId, String fromUserId, String fromUserName, String fromDeviceName, String toUserId, long createdTime, int locationShare, int notificationId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(fromUserId, "fromUserId");
        Intrinsics.checkNotNullParameter(fromUserName, "fromUserName");
        Intrinsics.checkNotNullParameter(fromDeviceName, "fromDeviceName");
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        this.id = id;
        this.deviceId = deviceId;
        this.fromUserId = fromUserId;
        this.fromUserName = fromUserName;
        this.fromDeviceName = fromDeviceName;
        this.toUserId = toUserId;
        this.createdTime = createdTime;
        this.locationShare = locationShare;
        this.notificationId = notificationId;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public LocationShareRequest(int id, String deviceId, String fromUserId, String fromUserName, String fromDeviceName, String toUserId, long createdTime, int locationShare, int notificationId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 gives id 0; bits 8, 16 and 32 give an empty fromUserName, fromDeviceName and
        // toUserId; bit 64 gives createdTime 0; bit 128 gives locationShare -1; bit 256 gives
        // notificationId 0. deviceId and fromUserId have no default, so bits 2 and 4 change
        // nothing. For example, mask 384 (128 + 256) keeps every string and yields locationShare
        // -1 and notificationId 0.
        this((mask & 1) != 0 ? 0 : id, deviceId, fromUserId, (mask & 8) != 0 ? "" : fromUserName, (mask & 16) != 0 ? "" : fromDeviceName, (mask & 32) != 0 ? "" : toUserId, (mask & 64) != 0 ? 0L : createdTime, (mask & 128) != 0 ? -1 : locationShare, (mask & 256) != 0 ? 0 : notificationId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocationShareRequest)) return false;
        LocationShareRequest locationShareRequest = (LocationShareRequest) other;
        if (this.id != locationShareRequest.id) return false;
        if (!Intrinsics.areEqual(this.deviceId, locationShareRequest.deviceId)) return false;
        if (!Intrinsics.areEqual(this.fromUserId, locationShareRequest.fromUserId)) return false;
        if (!Intrinsics.areEqual(this.fromUserName, locationShareRequest.fromUserName)) return false;
        if (!Intrinsics.areEqual(this.fromDeviceName, locationShareRequest.fromDeviceName)) return false;
        if (!Intrinsics.areEqual(this.toUserId, locationShareRequest.toUserId)) return false;
        if (this.createdTime != locationShareRequest.createdTime) return false;
        if (this.locationShare != locationShareRequest.locationShare) return false;
        // Equality compares the unmasked ids and names, so two requests whose toString output
        // looks the same can still be unequal.
        return this.notificationId == locationShareRequest.notificationId;
    }

    public final long getCreatedTime() {
        return this.createdTime;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getFromDeviceName() {
        return this.fromDeviceName;
    }

    public final String getFromUserId() {
        return this.fromUserId;
    }

    public final String getFromUserName() {
        return this.fromUserName;
    }

    public final int getId() {
        return this.id;
    }

    public final int getLocationShare() {
        return this.locationShare;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    public final String getToUserId() {
        return this.toUserId;
    }

    @Override
    public int hashCode() {
        // Folds id, the five strings in declaration order and createdTime into a running total. It
        // then hands locationShare and that total to StringUtil.combineIntHash, and adds
        // notificationId's hash last.
        return Integer.hashCode(this.notificationId) + StringUtil.combineIntHash(this.locationShare, ((StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(Integer.hashCode(this.id) * 31, 31, this.deviceId), 31, this.fromUserId), 31, this.fromUserName), 31, this.fromDeviceName), 31, this.toUserId)) + Long.hashCode(this.createdTime)) * 31, 31);
    }

    @Override
    public String toString() {
        String value;
        // Each id goes through DeviceIdMasker.mask with false; only the local copy used for
        // printing changes, and the stored field stays as it is.
        String maskedDeviceId = DeviceIdMasker.mask(this.deviceId, false);
        String maskedFromUserId = DeviceIdMasker.mask(this.fromUserId, false);
        // Names are replaced by "*" while the flag is on.
        String userName = this.fromUserName;
        if (FeatureFlags.isEnabled()) {
            userName = "*";
        }
        String deviceName = this.fromDeviceName;
        // FeatureFlags.isEnabled() is called again here rather than reusing the result of the
        // check above, so each name is masked according to its own call.
        if (!FeatureFlags.isEnabled()) {
            value = deviceName;
        } else {
            value = "*";
        }
        String maskedToUserId = DeviceIdMasker.mask(this.toUserId, false);
        long createdTime = this.createdTime;
        int locationShare = this.locationShare;
        int notificationId = this.notificationId;
        // The text has no class label and uses "key: value" pairs. There is no space after
        // "locationShare:" or "notificationId:", and the text ends with a trailing space instead
        // of ")".
        StringBuilder builder = new StringBuilder("deviceId: ").append(maskedDeviceId).append(", fromUserId: ").append(maskedFromUserId).append(", fromUserName: ");
        builder.append(userName);
        builder.append(", fromDeviceName: ");
        builder.append(value);
        builder.append(", toUserId: ");
        builder.append(maskedToUserId).append(", createdTime: ").append(createdTime);
        builder.append(", locationShare:");
        builder.append(locationShare).append(", notificationId:").append(notificationId).append(" ");
        return builder.toString();
    }
}
