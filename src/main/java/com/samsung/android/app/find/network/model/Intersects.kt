/*
 * Serializable model wrapping an optional Box, which defaults to null when absent.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Intersects(
    val box: Box? = null
)
