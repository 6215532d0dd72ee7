/*
 * Serializable record of one reported location; coordinates are kept as strings, and any field
 * missing from decoded input takes its default.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkLocationInfo (
    var latitude: String =  "0.0",
    var longitude: String = "0.0",
    var timeCreated: Long = 0,
    var units: String = "",
    var source: String = "",
    val seData: SeData? = null,
)
