package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

/**
 * A user's location-sharing ("rep") device: sent to users/rep-device, and listed back by it.
 */
@Serializable
data class NetworkRepDevice(
    val userId: String = "",
    val deviceId: String = ""
)
