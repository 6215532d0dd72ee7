/*
 * Serializable opt-in reply: a type string with its agreement flag as an Int.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOptInResponse(
    val type: String,
    val is_agreed: Int,
)
