/*
 * Carries a geofencing push: its type, reason, notification type, user and places, with request
 * and event times kept as strings that default to empty.
 */
package com.samsung.android.app.find.domain.model

data class GeofencingMessage(
    val pushType: PushType,
    val reason: String,
    val notiType: NotificationType,
    val userId: String,
    val places: List<GeofencingPlace>,
    val requestTime: String = "",
    val time: String = ""
) {
    override fun toString(): String {
        return "GeofencingMessage(" +
            "pushType=$pushType, " +
            "reason=$reason, " +
            "notiType=$notiType, " +
            "userId=$userId, " +
            "places=$places, " +
            "requestTime=$requestTime, " +
            "time=$time)"
    }
}
