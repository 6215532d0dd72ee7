/*
 * Serializable top-level error reply holding a numeric status and nullable ErrorData.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val status: Int,
    val data: ErrorData?
)
