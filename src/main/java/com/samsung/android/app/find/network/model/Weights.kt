/*
 * Serializable scoring weights with four optional sections, each null by default, plus an integer
 * default score.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, absent keys take these defaults, and the JSON key default_score fills
 * defaultScore, falling back to 0.
 */
@Serializable
data class Weights(
    val distance: Distance? = null,
    val interest: Interest? = null,
    val reliability: Reliability? = null,
    val representation: Representation? = null,
    @SerialName("default_score") val defaultScore: Int = 0
)
