/*
 * Holds one scan request: the device id, start time, duration and the listener to notify. Only the
 * hash code and the text form are hand-written; equality is generated.
 */
package com.samsung.android.sdk.find.internal.nearbyservice.operations.searching

import core.ScanRequestListener

import androidx.annotation.Keep

import app.util.DeviceIdMasker as AckSender

@Keep
data class ScanningDevice(
    val deviceId: String,
    val startTime: Long,
    val duration: Long,
    val listener: ScanRequestListener
) {
    override fun toString(): String {
        // Passes the device id through AckSender.mask and leaves the listener out of the text.
        return "ScanningDevice=(DeviceId:${AckSender.mask(deviceId)}, startTime:$startTime, duration:$duration)"
    }

    /**
     * Folds all four fields together with the multiplier 31.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + listener.hashCode()
        return result
    }
}
