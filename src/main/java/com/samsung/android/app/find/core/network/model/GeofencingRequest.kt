/*
 * Describes the JSON body of a geofencing request: device, users, notification type and places.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are snake_case via SerialName, except places, which is serialized under its property name.
 */
@Serializable
class GeofencingRequest(
    @SerialName("device_id") val deviceId: String,
    @SerialName("request_user_name") val requestUserName: String,
    @SerialName("reason") val reason: String,
    @SerialName("noti_type") val notiType: String,
    @SerialName("from_user_id") val fromUserId: String,
    @SerialName("to_user_id") val toUserId: String,
    val places: List<RequestPlace>
)
