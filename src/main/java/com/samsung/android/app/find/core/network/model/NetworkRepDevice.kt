package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A user's location-sharing ("rep") device: sent to users/rep-device, and listed back by it with
 * the features the device supports.
 */
@Serializable
data class NetworkRepDevice(
    val userId: String = "",
    @SerialName("deviceId")
    val repDeviceId: String = "",
    val features: String? = null,
)
