/*
 * Serializable place request: name, coordinates, radius, cycle and Wi-Fi info.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestPlace(
    @SerialName("place_notification_id")
    val id: String,
    val name: String,
    val lat: Double,
    val lng: Double,
    val radius: Int,
    val cycle: String,
    val wifi: WifiInfo
)
