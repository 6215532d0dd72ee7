/*
 * Serializable record of a request from one user to a target, with request and expiry times, an
 * integer target_is_social_id flag defaulting to 0, and acceptance and notification fields that
 * stay null when the payload omits them.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable
import app.util.mask as maskDeviceIdForLog

/**
 * With no SerialName annotations, the snake_case property names are used as the serialized keys.
 */
@Serializable
data class NetworkShareData(
    val request_user_id: String,
    val request_user_name: String,
    val target_social_id: String = "",
    val target_user_id: String = "",
    val expire_time: Long = 0L,
    val request_time: Long = 0L,
    val is_accepted: Int? = null,
    val accepted_time: Long? = null,
    val suppress_noti: Int? = null,
    val target_is_social_id: Int = 0,
) {
    // Ids are masked and the user name is left out of the log output
    override fun toString(): String {
        return "NetworkShareData(request_user_id = ${request_user_id.maskDeviceIdForLog(false)}, target_social_id = ${target_social_id.maskDeviceIdForLog(false)}," +
                " target_user_id = ${target_user_id.maskDeviceIdForLog(false)}, expire_time = $expire_time, request_time = $request_time," +
                " is_accepted = $is_accepted, accepted_time = $accepted_time, suppress_noti = $suppress_noti, " +
                "target_is_social_id = $target_is_social_id)"
    }
}
