/*
 * Carries the details of a device shared from one user to another, and renders them for logs with
 * every user and device ID passed through MaskingUtils.maskID.
 */
package com.samsung.android.app.find.domain.model

data class DeviceShareModel(
    val deviceId: String,
    val fromUserId: String,
    val fromUserName: String = "",
    val fromDeviceName: String = "",
    val toUserId: String = "",
    val createdTime: Long = 0L,
    val locationShare: Int = -1,
    val notificationId: Int = 0
) {
    /**
     * Names become "*" while LogUtil.isSecureMode is set; createdTime, locationShare and
     * notificationId always print as they are.
     */
    override fun toString(): String {
        return "deviceId: ${MaskingUtils.maskID(deviceId, false)}, " +
            "fromUserId: ${MaskingUtils.maskID(fromUserId, false)}, " +
            "fromUserName: ${if (LogUtil.isSecureMode) "*" else fromUserName}, " +
            "fromDeviceName: ${if (LogUtil.isSecureMode) "*" else fromDeviceName}, " +
            "toUserId: ${MaskingUtils.maskID(toUserId, false)}, " +
            "createdTime: $createdTime, locationShare:$locationShare, notificationId:$notificationId "
    }
}
