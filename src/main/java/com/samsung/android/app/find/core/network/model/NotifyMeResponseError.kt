package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

/** The error part of the server's answer to a notify-me-when-found request. */
@Serializable
data class NotifyMeResponseError(
    val code: String? = null,
    val message: String? = null
)
