/*
 * Serializable ring record; absent fields decode as defaults, and status defaults to -1.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceDetailRing(
    val units: String = "",
    val status: Int = -1,
    val timeUpdated: Long = 0
)
