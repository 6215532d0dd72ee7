/*
 * Holds a server error's code and message; errorResponse is optional when decoding.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FindServerErrorBody(
    val code: String,
    val message: String,
    val errorResponse: String = "",
)
