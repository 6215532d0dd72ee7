/*
 * Holds one shared item passed between two users, with a log string that masks ids and names but
 * prints times, flags and counters as they are.
 */
package com.samsung.android.app.find.domain.model

import app.util.DeviceIdMasker as LogMasker

/**
 * startShared is the only var, so changing it after creation changes equals and hashCode, which
 * matters if an instance is kept in a hash set or as a map key.
 */
data class ItemShareModel(
    val deviceId: String,
    val fromUserId: String,
    val fromUserName: String,
    val fromDeviceName: String,
    val toUserId: String,
    val createdTime: Long,
    val locationShare: Int,
    val notificationId: Int,
    var startShared :Boolean,
) {
    // Identifiers and names are masked so they don't show up in logs
    override fun toString(): String =
        "ItemShareModel(deviceId=" + LogMasker.mask(deviceId, false) +
            ", fromUserId=" + LogMasker.mask(fromUserId, false) +
            ", fromUserName=" + LogMasker.mask(fromUserName, false) +
            "', fromDeviceName=" + LogMasker.mask(fromDeviceName, false) +
            ", toUserId=" + LogMasker.mask(toUserId, false) +
            ", createdTime=" + createdTime +
            ", locationShare=" + locationShare +
            ", notificationId=" + notificationId +
            ", startShared=" + startShared + ")"
}
