/*
 * Immutable place record with center coordinates and radius, and a cycle that defaults to ALWAYS.
 */
package com.samsung.android.app.find.domain.model

data class GeofencingPlace(
    val placeId: String,
    val placeName: String,
    val lat: Double,
    val lng: Double,
    val radius: Int,
    val cycle: NotificationCycle = NotificationCycle.ALWAYS
)
