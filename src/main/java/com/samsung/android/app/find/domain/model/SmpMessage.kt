package com.samsung.android.app.find.domain.model

import R4.a_2

/**
 * Delegates device masking to its own privacy() extension instead of masking one id here.
 */
fun SmpMessage.TagGelocationCheck.privacy(): String {
    return "TagGelocationCheck(" +
            "category=${this.category}, " +
            "device=${this.device.privacy()}, " +
            "requestUser=${a_2.c(this.requestUser, false)}" +
            ") "
}

/**
 * Only the device and requester ids are printed, each masked.
 */
fun SmpMessage.ItemShareLinkLocationCheck.privacy(): String {
    return "ItemShareLinkLocationCheck(" +
            "category=${this.category}, " +
            "device=${a_2.c(this.device.deviceId, false)}, " +
            "requestUser=${a_2.c(this.requester.id, false)}" +
            ") "
}

/**
 * Masks every device id on its own, so the list length stays visible.
 */
fun SmpMessage.SmpDevices.privacy(): String {
    return "SmpDevices(" +
            "deviceIds: ${this.deviceIds.map { a_2.c(it, false) }}, " +
            "userId: ${a_2.c(this.userId, false)}" +
            ")"
}
