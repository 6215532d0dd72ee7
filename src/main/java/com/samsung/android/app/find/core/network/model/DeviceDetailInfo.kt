/*
 * Serializable device details where absent fields decode to defaults, with the flag fields
 * defaulting to "N".
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceDetailInfo(
    val lostMode: String = "N",
    val btAddress: String = "",
    val inCradle: String = "N",
    val ringOnWear: String = "N",
    val units: String = "",
    val findCradle: String = "N",
)
