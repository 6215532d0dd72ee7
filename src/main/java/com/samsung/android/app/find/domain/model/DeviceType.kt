/*
 * Defines device kinds with numeric codes and labels, and maps server type strings, labels and
 * codes onto them, falling back to PHONE.
 */
package com.samsung.android.app.find.domain.model

import java.util.Locale

enum class DeviceType(val value: Int, val type: String) {
    PHONE(0, "mobile"),
    TAB(1, "tablet"),
    WATCH(2, "watch"),
    BUDS(3, "buds"),
    SPEN(4, "spen"),
    PC(5, "windows"),
    FIT(6, "wearable"),
    RING(7, "wearable"),
    VR(8, "vr");

    /**
     * FIT and RING count here through their shared "wearable" label.
     */
    fun isWearableDevice(): Boolean {
        return this == WATCH || this == BUDS || this == SPEN || type == "wearable"
    }

    companion object {
        /**
         * associateBy keeps the last entry for a repeated label, so "wearable" maps to RING, never
         * FIT.
         */
        private val LABEL_CACHE = values().associateBy { it.type }

        /**
         * Returns an enum name, not a label: ("hearable", any) gives "BUDS", ("wearable", "ring")
         * "RING", ("wearable", "fit") "WATCH", ("watch", "fit") "FIT"; an unknown type makes
         * valueOf throw and yields "PHONE".
         */
        fun getDeviceType(type: String, sub: String): String {
            var deviceType = type.uppercase(Locale.US)
            val deviceSubType = sub.uppercase(Locale.US)
            when {
                deviceType == "HEARABLE" -> deviceType = BUDS.toString()
                deviceType == "WEARABLE" -> deviceType = if (deviceSubType == RING.toString()) RING.toString(
                    ) else WATCH.toString()
                deviceType == "WATCH" -> deviceType = if (deviceSubType == FIT.toString()) FIT.toString() else if (deviceSubType == RING.toString()) RING.toString(
                    ) else deviceType
            }
            return try {
                valueOf(deviceType).toString()
            } catch (e: Exception) {
                PHONE.toString()
            }
        }

        fun findByLabel(label: String): DeviceType? {
            return LABEL_CACHE[label]
        }

        /**
         * A null or unmatched code returns PHONE.
         */
        fun fromCode(code: Int?): DeviceType {
            return values().find { code != null && it.value == code } ?: PHONE
        }
    }
}
