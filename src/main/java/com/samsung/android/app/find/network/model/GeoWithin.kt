/*
 * Serializable wrapper holding an optional box, left null when input omits it.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class GeoWithin(
    val box: Box? = null
)
