/*
 * Immutable history record in which the history type, user id and name, timestamp and tab type
 * must be given. All other fields have defaults.
 */
package com.samsung.android.app.find.core.model.history

data class HistoryModel(
    val historyType: String,
    val userId: String,
    val userName: String,
    val deviceId: String = "",
    val deviceName: String = "",
    val fromNode: Boolean = false,
    val timeStamp: Long,
    val tabType: String,
    val units: String = "",
    val geofenceLocation: String = "",
    val isSocialId: Int = 0
)
