/*
 * Serializable integer weight plus optional nested values; absent fields decode as 0 and null.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Distance (
    val weight:Int = 0,
    val values: DistanceValues? = null
)
