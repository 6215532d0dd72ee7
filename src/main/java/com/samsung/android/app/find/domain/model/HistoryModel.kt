/*
 * Immutable history entry: the device fields, units and geofenceLocation default to empty strings,
 * and fromNode defaults to false.
 */
package com.samsung.android.app.find.domain.model

data class HistoryModel(val historyType: String, val userId : String, val userName : String ,val deviceId: String = "", val deviceName: String = "",
                        val fromNode: Boolean = false, val timeStamp: Long, val tabType: String,
                        val units: String ="", val geofenceLocation: String = ""
)
