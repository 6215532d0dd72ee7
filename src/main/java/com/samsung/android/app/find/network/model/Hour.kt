/*
 * Serializable hours entry where any omitted JSON key decodes to its empty-string or 0 default.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Hour(
    val close: String = "",
    val day: Int = 0,
    val open: String = ""
)
