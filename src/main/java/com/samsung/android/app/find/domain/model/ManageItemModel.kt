/*
 * Holds per-device ordering and favorite settings, with ids masked when printed.
 */
package com.samsung.android.app.find.domain.model

import app.util.DeviceIdMasker as LogMasker

/**
 * By default order is Integer.MIN_VALUE and userOrder is Int.MAX_VALUE, so an unset order sorts
 * first and an unset user order sorts last in ascending order.
 */
data class ManageItemModel (
    val deviceId: String,
    val order: Int = Integer.MIN_VALUE,
    val favorite: Boolean = true,
    val userId: String = "",
    val userOrder: Int = Int.MAX_VALUE,
    val updatedTime: Long = 0

) {
    // Identifiers are masked so they don't show up in logs
    override fun toString(): String =
        "ManageItemModel(deviceId=" + LogMasker.mask(deviceId, false) + ", order=" + order +
            ", favorite=" + favorite + ", userId=" + LogMasker.mask(userId, false) +
            ", userOrder=" + userOrder + ", updatedTime=" + updatedTime + ")"
}
