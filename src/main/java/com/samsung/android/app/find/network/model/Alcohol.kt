/*
 * Holds boolean drink flags decoded with kotlinx.serialization, mapping the JSON key full_bar to
 * fullBar.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each flag defaults to false, so a missing key decodes as false.
 */
@Serializable
data class Alcohol(
    val beer: Boolean = false,
    val byo: Boolean = false,
    val cocktails: Boolean = false,
    @SerialName("full_bar")
    val fullBar: Boolean = false,
    val wine: Boolean = false
)
