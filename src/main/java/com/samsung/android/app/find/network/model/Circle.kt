/*
 * Serializable circle with an optional center geocode and an integer radius that defaults to zero.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Circle(
    val center: Geocode? = null,
    val radius: Int = 0,
)
