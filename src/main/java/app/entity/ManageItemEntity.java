/*
 * Holds a device id with its display position and favorite flag but no user, with equality by
 * value over these three fields. Only deviceId needs a non-null check.
 */
package app.entity;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ManageItemEntity {
    private final String deviceId;
    private final int order;
    private final boolean favorite;

    public ManageItemEntity(String deviceId, int order, boolean favorite) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.order = order;
        this.favorite = favorite;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManageItemEntity)) {
            return false;
        }
        ManageItemEntity manageItemEntity = (ManageItemEntity) other;
        return Intrinsics.areEqual(this.deviceId, manageItemEntity.deviceId) && this.order == manageItemEntity.order && this.favorite == manageItemEntity.favorite;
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

    @Override
    public int hashCode() {
        // Folds deviceId and order through StringUtil.addIntHash in the same way as
        // ManageDeviceEntity. favorite's hash (1231 for true, 1237 for false) is then added last,
        // with no further multiply and no user id.
        return Boolean.hashCode(this.favorite) + StringUtil.addIntHash(this.order, this.deviceId.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        String deviceId = this.deviceId;
        int order = this.order;
        boolean favorite = this.favorite;
        return new StringBuilder("ManageItemEntity(deviceId=").append(deviceId).append(", order=").append(order).append(", favorite=").append(favorite).append(")").toString();
    }
}
