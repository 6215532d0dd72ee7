/*
 * Two-state result telling whether geofencing is available or unavailable because of fine
 * location.
 */
package com.samsung.android.app.find.core.model.geofence

enum class GeofencingAvailability {
    AVAILABLE,
    UNAVAILABLE_FINE_LOCATION
}
