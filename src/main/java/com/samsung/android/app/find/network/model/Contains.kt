/*
 * Serializable query part holding one optional geocode point, which is null when absent.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Contains(
    val point: Geocode? = null,
)
