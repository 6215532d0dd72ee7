/*
 * Maps a JSON photo record for kotlinx.serialization, renaming the created_at key to createdAt.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default of an empty string, zero or an empty list, so a missing key decodes to
 * that value.
 */
@Serializable
data class Photo(
    val id: String = "",
    @SerialName("created_at") val createdAt: String = "",
    val prefix: String = "",
    val suffix: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val classifications: List<String> = emptyList(),
)
