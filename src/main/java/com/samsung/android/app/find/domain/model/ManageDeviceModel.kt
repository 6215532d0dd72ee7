/*
 * Holds a device entry's order, favorite flag, user ID, user order and update time.
 */
package com.samsung.android.app.find.domain.model

data class ManageDeviceModel(
    val deviceId: String,
    val order: Int = 0,
    var favorite: Boolean = true,
    val userId: String,
    val userOrder: Int = 0,
    val updatedTime: Long = 0,
) {
}
