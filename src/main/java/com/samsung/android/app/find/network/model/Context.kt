/*
 * Serializable holder of optional geo and keyword query parts, each defaulting to null.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two fields use the snake_case wire names geo_near and geo_within.
 */
@Serializable
data class Context(
    @SerialName("geo_near")
    val geoNear: GeoNear? = null,
    @SerialName("geo_within")
    val geoWithin: GeoWithin? = null,
    val weights: Weights? = null,
    val dwithin: Dwithin? = null,
    val contains: Contains? = null,
    val intersects: Intersects? = null,
    val keyword: Keyword? = null,
)
