/*
 * Serializable reply to the notify-me PUT; every field defaults to null, so keys missing from the
 * response still decode.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PutNotifyMeWhenFoundResponse(
    val requestId: String? = null,
    val timeCurrent: Long? = null,
    val error: NotifyMeResponseError? = null,
)
