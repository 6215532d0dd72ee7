/*
 * Serializable result pairing one device ID and result code with its location records; each of its
 * fields must be present when decoding.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkLocationItems(
    val deviceId: String,
    val resultCode: String,
    val geolocations: List<NetworkLocationInfo>
)
