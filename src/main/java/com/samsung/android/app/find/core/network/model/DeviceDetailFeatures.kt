/*
 * Holds one string flag per device feature, read and written through kotlinx.serialization.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to "N", so a feature key missing from the decoded input still yields "N"
 * instead of causing a decoding failure.
 */
@Serializable
data class DeviceDetailFeatures(
    val location: String = "N",
    val ring: String = "N",
    val ringStop: String = "N",
    val offlineFind: String = "N",
    val uwb: String = "N",
    val vibrate: String = "N",
    val led: String = "N",
    val fmmLite: String = "N",
    val screenLock: String = "N",
    val payLock: String = "N",
    val passLock: String = "N",
    val lockPowerOff: String = "N",
)
