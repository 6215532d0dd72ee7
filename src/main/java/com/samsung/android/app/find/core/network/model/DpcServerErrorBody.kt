/*
 * Serializable server error carrying code, message and a nullable ErrorResponse.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DpcServerErrorBody(
    val code: String,
    val message: String,
    val errorResponse: ErrorResponse?
)
