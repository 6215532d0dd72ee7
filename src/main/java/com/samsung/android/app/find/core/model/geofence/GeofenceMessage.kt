/*
 * Immutable record of one geofence push; places, place ids and both time strings default to empty
 * rather than null.
 */
package com.samsung.android.app.find.core.model.geofence

data class GeofenceMessage(
    val pushType: PushType,
    val reason: String,
    val notiType: NotificationType,
    val userId: String,
    val places: List<GeofencePlace> = emptyList(),
    val placeIds: List<String> = emptyList(),
    val requestTime: String = "",
    val time: String = ""
)
