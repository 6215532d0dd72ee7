/*
 * Place-only subset of GeofenceModel, with no user ids, call type or notification flags.
 */
package com.samsung.android.app.find.core.model.geofence

data class GeofencePlace(
    val placeId: String,
    val placeName: String,
    val lat: Double,
    val lng: Double,
    val radius: Int,
    val cycle: NotificationCycle = NotificationCycle.ALWAYS,
    val ssid: String = "",
    val bssids: List<String> = emptyList()
)
