/*
 * Works out when monitoring ends; a device counts as valid only while both IDs are non-empty and
 * that end time is still ahead.
 */
package com.samsung.android.app.find.domain.model.pathfinder

import android.text.TextUtils

import com.samsung.android.fme.plugin.MonitoringDevice

// monitoringTime is given in seconds, startMonitoringTime in milliseconds
fun MonitoringDevice.getFinishingTime(): Long {
    // For example, a start of 1,000,000 ms with 30 s of monitoring ends at 1,030,000 ms.
    return startMonitoringTime + (monitoringTime * 1000)
}

fun MonitoringDevice.isValid(): Boolean {
    return !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(privateId)
            && getFinishingTime() > System.currentTimeMillis()
}
