/*
 * Wraps an optional main Geocode, which is null when absent.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Geocodes(
    val main: Geocode? = null
)
