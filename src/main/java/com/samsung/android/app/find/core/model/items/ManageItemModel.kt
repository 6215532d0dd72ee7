/*
 * Describes one managed device's order, favorite flag, user and update time, with a log string
 * that masks identifiers.
 */
package com.samsung.android.app.find.core.model.items

import app.util.DeviceIdMasker

data class ManageItemModel(
    val deviceId: String,
    val order: Int = 0x80000000.toInt(),//Integer.MIN_VALUE
    val favorite: Boolean = true,
    val userId: String = "",
    val userOrder: Int = Integer.MAX_VALUE,
    val updatedTime: Long = 0L
){
    /**
     * deviceId and userId go through DeviceIdMasker.mask; the numeric and boolean fields print
     * unchanged.
     */
    override fun toString(): String =
        sequenceOf("deviceId=${DeviceIdMasker.mask(deviceId, false)}","order=$order","favorite=$favorite","userId=${DeviceIdMasker.mask(userId, false)}","userOrder=${userOrder}","updatedTime=${updatedTime}").joinToString(", ", prefix = "ManageItemModel(", postfix = ")")

}
