/*
 * Serializable battery reading: a value, its units and the time it was updated.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults: empty units, and zero for the value and the time.
 */
@Serializable
data class DeviceDetailBattery(
    val units: String = "",
    val value: Int = 0,
    val timeUpdated: Long = 0
)
