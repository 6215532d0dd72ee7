/*
 * Holds a place notification's name, coordinates, radius and cycle for kotlinx serialization.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id field is encoded under the key place_notification_id.
 */
@Serializable
data class RequestPlace(
    @SerialName("place_notification_id")
    val id: String,
    val name: String,
    val lat: Double,
    val lng: Double,
    val radius: Int,
    val cycle: String,
)
