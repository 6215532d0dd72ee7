/*
 * Links a device id to a user id, a display position and a favorite flag, with equality by value
 * over all four fields. Both ids are checked non-null at construction, while order and favorite
 * are primitives and need no check.
 */
package app.entity;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ManageDeviceEntity {
    private final String deviceId;
    private final int order;
    private final boolean favorite;
    private final String userId;

    public ManageDeviceEntity(String deviceId, int order, boolean favorite, String userId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.deviceId = deviceId;
        this.order = order;
        this.favorite = favorite;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManageDeviceEntity)) {
            return false;
        }
        ManageDeviceEntity manageDeviceEntity = (ManageDeviceEntity) other;
        return Intrinsics.areEqual(this.deviceId, manageDeviceEntity.deviceId) && this.order == manageDeviceEntity.order && this.favorite == manageDeviceEntity.favorite && Intrinsics.areEqual(this.userId, manageDeviceEntity.userId);
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final boolean getFavorite() {
        return this.favorite;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Combines deviceId's hash and order through StringUtil.addIntHash with multiplier 31. It
        // then adds Boolean.hashCode of favorite (1231 for true, 1237 for false), multiplies by 31
        // and adds userId's hash, covering the same four fields that equals compares.
        int hash = ((StringUtil.addIntHash(this.order, this.deviceId.hashCode() * 31, 31)) + Boolean.hashCode(this.favorite)) * 31;
        return this.userId.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "ManageDeviceEntity(deviceId=" + this.deviceId + ", order=" + this.order + ", favorite=" + this.favorite + ", userId=" + this.userId + ")";
    }
}
