/*
 * Holds a social id and public key for kotlinx serialization, stored under the names socialid and
 * publickey.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserIdRequest(
    @SerialName("socialid")
    val socialid: String,
    @SerialName("publickey")
    val publickey: String
)
