/*
 * Serializable record of private and public key strings, an iv and an update time.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class UserKeyResponseItem(
    val privateKey: String,
    val publicKey: String,
    val iv: String,
    val timeUpdated: Long
)
