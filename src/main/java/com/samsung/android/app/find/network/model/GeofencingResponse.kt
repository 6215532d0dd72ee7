/*
 * Decodes a geofencing place-notification payload with kotlinx.serialization, mapping the JSON's
 * snake_case keys onto camelCase properties.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding throws if any key, including the nested place object, is
 * missing.
 */
@Serializable
data class GeofencingResponse(
    @SerialName("place_notification_id")
    val placeNotificationId: String,
    @SerialName("call_type")
    val callType: String,
    @SerialName("noti_type")
    val notiType: String,
    @SerialName("from_user_id")
    val fromUserId: String,
    @SerialName("to_user_id")
    val toUserId: String,
    val place: ResponsePlace,
    @SerialName("request_time")
    val requestTime: String
)
