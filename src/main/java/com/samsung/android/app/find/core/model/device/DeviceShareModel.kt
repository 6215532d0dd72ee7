/*
 * Describes one device shared from one user to another. Its text form passes every user or device
 * ID through DeviceIdMasker and can replace both names with "*".
 */
package com.samsung.android.app.find.core.model.device

import app.util.DeviceIdMasker
import app.locale.FeatureFlags

data class DeviceShareModel(
    val deviceId: String,
    val fromUserId: String,
    val fromUserName: String = "",
    val fromDeviceName: String = "",
    val toUserId: String = "",
    val createdTime: Long = 0,
    val locationShare: Int = -1,
    val notificationId: Int = 0
) {
    /**
     * Each ID goes through DeviceIdMasker.mask with false. Both name fields print as "*" only
     * while FeatureFlags.isEnabled() returns true. The output ends in a space.
     */
    override fun toString(): String {
        return "deviceId: ${DeviceIdMasker.mask(deviceId, false)}, fromUserId: ${DeviceIdMasker.mask(fromUserId, false)}" +
        ", fromUserName: ${if (FeatureFlags.isEnabled()) "*" else fromUserName}"+
        ", fromDeviceName: ${if (FeatureFlags.isEnabled()) "*" else fromDeviceName}"+
        ", toUserId: ${DeviceIdMasker.mask(toUserId, false)}, createdTime: $createdTime" +
        ", locationShare:$locationShare" + ", notificationId:$notificationId" + " "
    }
}
