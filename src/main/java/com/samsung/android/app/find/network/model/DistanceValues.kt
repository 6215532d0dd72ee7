/*
 * Serializable holder of one integer distance, decoded as 0 when absent.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DistanceValues (
    val distance: Int = 0
)
