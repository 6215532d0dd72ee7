/*
 * A type and value pair; both have defaults, so either key may be absent when decoding.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ArtItem(
    val type: String = "",
    val value: String = ""
)
