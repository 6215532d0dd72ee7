/*
 * Holds a decoded geofencing reply for one place, with user ids, types, request time and optional
 * wifi data.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only wifi has a default, so it may be absent; any other missing key fails decoding.
 */
@Serializable
data class GeofencingResponse(
    @SerialName("place_notification_id") val placeNotificationId: String,
    @SerialName("call_type") val callType: String,
    @SerialName("noti_type") val notiType: String,
    @SerialName("from_user_id") val fromUserId: String,
    @SerialName("to_user_id") val toUserId: String,
    @SerialName("place") val place: ResponsePlace,
    @SerialName("request_time") val requestTime: String,
    @SerialName("wifi") val wifi: WifiInfo? = null
)
