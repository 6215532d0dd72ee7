package com.samsung.android.app.find.core.model.geofence

/**
 * Three notification kinds; unlike TransitDirection, it offers ALL where that enum has UNKNOWN.
 */
enum class NotificationType {
    ENTER,
    EXIT,
    ALL
}
