/*
 * Holds a tag's mnId, setupId, firmware version and raw feature names, and maps those names to
 * DeviceFeature values. getDeviceFeatures walks the names in order, matches each exactly against
 * the private constants, and collects the known ones into a set. getParams returns the three ids
 * as a Triple in a fixed order.
 */
package com.samsung.android.sdk.find.internal.entity

import androidx.annotation.Keep
import app.finddevice.model.DeviceFeature

@Keep
data class TagFeature(
    val mnId: String,
    val setupId: String,
    val fwVersion: String,
    private val features: List<String>
) {
    fun getDeviceFeatures(): Set<DeviceFeature> {
        val featureList = arrayListOf<DeviceFeature>()
        // Matching is case-sensitive, so "led" or an empty string maps to null and is dropped
        // silently.
        for (feature in features) {
            val deviceFeature: DeviceFeature? = when (feature) {
                FEATURE_RECHARGEABLE -> DeviceFeature.Rechargeable
                FEATURE_LOST_MODE -> DeviceFeature.LostMode
                FEATURE_OFFLINE_FINDING -> DeviceFeature.OfflineFinding
                FEATURE_LEFT_BEHIND_ALERT -> DeviceFeature.LeftBehindAlert
                FEATURE_LED -> DeviceFeature.Led
                FEATURE_POWER_SAVING_MODE -> DeviceFeature.PowerSavingMode
                FEATURE_UWB -> DeviceFeature.Uwb
                FEATURE_RING -> DeviceFeature.Ring
                FEATURE_ACCELEROMETER -> DeviceFeature.Accelerometer
                FEATURE_VIBRATE -> DeviceFeature.Vibrate
                else -> null
            }
            if (deviceFeature != null) {
                featureList.add(deviceFeature)
            }
        }
        // toSet removes repeats, so ["Led", "Led", "Foo"] yields {Led}; an empty list gives an
        // empty set.
        return featureList.toSet()
    }

    /**
     * The order is mnId, setupId, fwVersion, so callers that destructure it must keep that order.
     */
    fun getParams(): Triple<String, String, String> = Triple(mnId, setupId, fwVersion)

    companion object {
        private const val FEATURE_RECHARGEABLE = "Rechargeable"
        private const val FEATURE_LOST_MODE = "LostMode"
        private const val FEATURE_OFFLINE_FINDING = "OfflineFinding"
        // Lba and Psm are the short names mapped to LeftBehindAlert and PowerSavingMode.
        private const val FEATURE_LEFT_BEHIND_ALERT = "Lba"
        private const val FEATURE_LED = "Led"
        private const val FEATURE_POWER_SAVING_MODE = "Psm"
        private const val FEATURE_UWB = "Uwb"
        private const val FEATURE_RING = "Ring"
        private const val FEATURE_ACCELEROMETER = "Accelerometer"
        private const val FEATURE_VIBRATE = "Vibrate"
    }
}
