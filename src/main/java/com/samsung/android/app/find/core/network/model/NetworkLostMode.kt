/*
 * Serializable lost-mode payload: only enabled is required, the other text fields default to empty
 * strings, and two take snake_case JSON keys.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class NetworkLostMode(
    val enabled: Int,
    @SerialName("device_name") val deviceName: String = "",
    @SerialName("phone_number") val phoneNumber: String = "",
    val email: String = "",
    val message: String = "",
    val units: String = ""
)
