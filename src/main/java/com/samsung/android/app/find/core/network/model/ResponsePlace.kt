/*
 * Serializable record of a place: its name, latitude and longitude, an integer radius and a cycle
 * string.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponsePlace(
    val name: String,
    val lat: Double,
    val lng: Double,
    val radius: Int,
    val cycle: String
)
