/*
 * Wraps a request id with an optional item and error, each decoding to null when absent.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class UserKeyResponseData(
    val requestId: String,
    val item: UserKeyResponseItem? = null,
    val error: UserKeyErrorData? = null
)
