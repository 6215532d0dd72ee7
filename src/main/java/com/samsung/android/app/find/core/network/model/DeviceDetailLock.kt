/*
 * Serializable lock state; fields omitted from input decode to false locks and zero timeUpdated.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceDetailLock(
    val fmmLock: Boolean = false,
    val normalLock: Boolean = false,
    val timeUpdated: Long = 0,
)
