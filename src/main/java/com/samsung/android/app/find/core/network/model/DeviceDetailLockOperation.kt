/*
 * Serializable lock-operation record; absent fields decode as defaults, while timeUpdated and
 * failCode may be null.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceDetailLockOperation(
    val status: Int = 0,
    val timeCreated: Long = 0,
    val timeUpdated: Long? = null,
    val failCode: String? = null
)
