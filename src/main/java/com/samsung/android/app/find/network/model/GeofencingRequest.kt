/*
 * Serializable body naming a device, sender and recipient users, reason, notification type and
 * places.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Multiword properties use snake_case keys; no field has a default, so decoding fails if one is
 * missing.
 */
@Serializable
class GeofencingRequest(
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("request_user_name")
    val requestUserName: String,
    val reason: String,
    @SerialName("noti_type")
    val notiType: String,
    @SerialName("from_user_id")
    val fromUserId: String,
    @SerialName("to_user_id")
    val toUserId: String,
    val places: List<RequestPlace>
)
