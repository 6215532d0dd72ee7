/*
 * Serializable request body pairing a social ID with a public key.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class UserIdRequest(
    val socialid : String,
    val publickey : String
)
