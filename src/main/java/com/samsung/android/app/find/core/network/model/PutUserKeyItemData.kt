/*
 * Serializable body holding a private key, public key and IV as strings.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PutUserKeyItemData(
    val privateKey: String,
    val publicKey: String,
    val iv: String
)
