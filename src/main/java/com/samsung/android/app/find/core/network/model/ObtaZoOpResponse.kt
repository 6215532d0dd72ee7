/*
 * Serializable response whose only content is one required type string.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ObtaZoOpResponse(
    val type: String
)
