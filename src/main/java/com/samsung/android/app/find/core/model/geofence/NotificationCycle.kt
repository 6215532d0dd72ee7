package com.samsung.android.app.find.core.model.geofence

/**
 * Two constants, ALWAYS and ONCE, marking a notification cycle as repeating or single.
 */
enum class NotificationCycle {
    ALWAYS,
    ONCE
}
