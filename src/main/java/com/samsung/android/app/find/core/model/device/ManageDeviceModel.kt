/*
 * Per-user device ordering record; only favorite can change after construction, and it defaults to
 * true.
 */
package com.samsung.android.app.find.core.model.device

data class ManageDeviceModel(
    val deviceId: String,
    val order: Int = 0,
    var favorite: Boolean = true,
    val userId: String,
    val userOrder: Int = 0,
    val updatedTime: Long = 0
)
