package com.samsung.android.app.find.core.model.geofence

/**
 * Immutable value holding one transition: a place id, its direction and a latitude/longitude pair.
 */
data class TransitionEvent(
    val placeId: String,
    val direction: TransitDirection,
    val latitude: Double,
    val longitude: Double
)
