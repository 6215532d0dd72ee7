/*
 * Holds a latitude and longitude pair; each defaults to 0.0.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Geocode(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
