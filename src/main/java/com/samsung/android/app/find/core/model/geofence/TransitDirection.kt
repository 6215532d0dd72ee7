package com.samsung.android.app.find.core.model.geofence

/**
 * Direction of a transition, with UNKNOWN for cases that are neither ENTER nor EXIT.
 */
enum class TransitDirection {
    ENTER,
    EXIT,
    UNKNOWN
}
