/*
 * Serializable error payload pairing a request id with an optional ErrorBody.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorData(
    val requestId: String,
    val error: ErrorBody?
)
