/*
 * Serializable wrapper holding an optional circle, left null when input omits it.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class GeoNear(
    val circle: Circle? = null
)
