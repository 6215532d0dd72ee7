/*
 * Describes one share of a device from one user to another: the sender's id, name and device name,
 * the receiver id, a creation time, a locationShare code, a notificationId and a startShared flag.
 * equals and hashCode compare all nine properties, and toString masks every id and name through
 * DeviceIdMasker before printing.
 */
package com.samsung.android.app.find.core.model.items

import app.util.DeviceIdMasker

/**
 * startShared is the only var, so flipping it changes both equals and hashCode; an instance
 * already stored in a hash-based set or map can then no longer be found by lookup.
 */
data class ItemShareModel(val deviceId: String, val fromUserId: String, val fromUserName: String, val fromDeviceName: String, val toUserId: String, val createdTime: Long, val locationShare: Int, val notificationId: Int, var startShared: Boolean) {
    /**
     * Compares field by field with no id property, so two shares are equal only when every listed
     * value, startShared included, matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemShareModel) return false

        if (deviceId != other.deviceId) return false
        if (fromUserId != other.fromUserId) return false
        if (fromUserName != other.fromUserName) return false
        if (fromDeviceName != other.fromDeviceName) return false
        if (toUserId != other.toUserId) return false
        if (createdTime != other.createdTime) return false
        if (locationShare != other.locationShare) return false
        if (notificationId != other.notificationId) return false
        if (startShared != other.startShared) return false

        return true
    }

    /**
     * Starts from deviceId's hash and folds in each later field times 31, in the same order that
     * equals uses.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + fromUserId.hashCode()
        result = 31 * result + fromUserName.hashCode()
        result = 31 * result + fromDeviceName.hashCode()
        result = 31 * result + toUserId.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + locationShare.hashCode()
        result = 31 * result + notificationId.hashCode()
        result = 31 * result + startShared.hashCode()
        return result
    }

    /**
     * Masks deviceId, both user ids, the sender name and the sender device name, while
     * createdTime, locationShare, notificationId and startShared appear unmasked.
     */
    override fun toString(): String {
        return "ItemShareModel(deviceId=${DeviceIdMasker.mask(deviceId, false)}, fromUserId=${DeviceIdMasker.mask(fromUserId, false)}, fromUserName=" +
                "${DeviceIdMasker.mask(fromUserName, false)}', fromDeviceName=${DeviceIdMasker.mask(fromDeviceName, false)}, toUserId=${DeviceIdMasker.mask(toUserId, false)}, createdTime=$createdTime, locationShare=$locationShare, notificationId=$notificationId, startShared=$startShared)"
    }


}
