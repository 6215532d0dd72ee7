/*
 * Holds a uid and public key for kotlinx serialization, stored under the names uid and publickey.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialIdRequest(
    @SerialName("uid")
    val uid: String,
    @SerialName("publickey")
    val publickey: String
)
