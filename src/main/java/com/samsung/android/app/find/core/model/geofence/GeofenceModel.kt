/*
 * Parcelable value describing one geofence link between two users: a circular place (lat, lng,
 * radius), optional Wi-Fi ssid and bssids, the call and notification types, and per-link settings.
 */
package com.samsung.android.app.find.core.model.geofence

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * Omitting placeId gives a new random UUID on each construction, so two models built from the same
 * fields compare unequal.
 */
@Parcelize
data class GeofenceModel(
    val placeId: String = UUID.randomUUID().toString(),
    val callType: CallType,
    val notiType: NotificationType,
    val fromUserId: String,
    val toUserId: String,
    val placeName: String,
    val lat: Double,
    val lng: Double,
    val radius: Int,
    val cycle: NotificationCycle = NotificationCycle.ALWAYS,
    val requestTime: String = "",
    val lastDirection: String = "",
    val paused: Boolean = false,
    val time: String = "",
    val notificationBlocking: Boolean = false,
    val ssid: String = "",
    val bssids: List<String> = emptyList()
) : Parcelable
