/*
 * Serializable error where code and message are required; a missing target becomes null and
 * missing details an empty list.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorBody(
    val code: String,
    val target: String? = null,
    val message: String,
    val details: List<String> = emptyList()
)
