/*
 * Holds a venue's amenity flags as a kotlinx.serialization model, mapping snake_case JSON keys
 * onto camelCase properties with @SerialName.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object that leaves out a key still decodes, giving false
 * for that flag or null for parking.
 */
@Serializable
data class Amenities(
    val restroom: Boolean = false,
    val smoking: Boolean = false,
    val jukebox: Boolean = false,
    val music: Boolean = false,
    @SerialName("live_music") val liveMusic: Boolean = false,
    @SerialName("private_room") val privateRoom: Boolean = false,
    @SerialName("outdoor_seating") val outdoorSeating: Boolean = false,
    val tvs: Boolean = false,
    val atm: Boolean = false,
    @SerialName("coat_check") val coatCheck: Boolean = false,
    @SerialName("wheelchair_accessible") val wheelchairAccessible: Boolean = false,
    val parking: Parking? = null
)
