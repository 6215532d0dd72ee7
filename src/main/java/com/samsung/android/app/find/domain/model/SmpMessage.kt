/*
 * Adds privacy() string builders to three push message types. Each user and device id goes through
 * DeviceIdMasker.mask with false, while category is printed as it is.
 */
package com.samsung.android.app.find.domain.model

import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.push.SmpMessage

/**
 * The nested device is rendered through its own privacy() rather than a direct mask call.
 */
fun SmpMessage.TagGelocationCheck.privacy(): String {
    return "TagGelocationCheck(" +
            "category=${this.category}, " +
            "device=${this.device.privacy()}, " +
            "requestUser=${DeviceIdMasker.mask(this.requestUser, false)}" +
            ") "
}

fun SmpMessage.ItemShareLinkLocationCheck.privacy(): String {
    return "ItemShareLinkLocationCheck(" +
            "category=${this.category}, " +
            "device=${DeviceIdMasker.mask(this.device.deviceId, false)}, " +
            "requestUser=${DeviceIdMasker.mask(this.requester.id, false)}" +
            ") "
}

fun SmpMessage.SmpDevices.privacy(): String {
    // Each id is passed separately and list order is kept; an empty list prints [].
    return "SmpDevices(" +
            "deviceIds: ${this.deviceIds.map { DeviceIdMasker.mask(it, false) }}, " +
            "userId: ${DeviceIdMasker.mask(this.userId, false)}" +
            ")"
}
