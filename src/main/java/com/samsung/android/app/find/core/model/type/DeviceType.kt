/*
 * Device kinds, each pairing an integer code with a type label. The companion resolves a kind from
 * a label or a code, and maps raw type and subtype strings to a constant name, falling back to
 * PHONE.
 */
package com.samsung.android.app.find.core.model.type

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
    VR(8, "vr"),
    AR(9, "wearable_glasses");

    /**
     * FIT and RING both carry the label "wearable", so they return true like WATCH, BUDS, SPEN and
     * AR, while PHONE, TAB, PC and VR return false.
     */
    fun isWearableDevice() : Boolean {
        return when(this) {
            WATCH, BUDS, SPEN, AR -> true
            FIT, RING -> type == "wearable"
            else -> false
        }
    }

    companion object {
        /**
         * associateBy keeps the last entry for a repeated key, so "wearable" maps to RING, never
         * FIT.
         */
        private val LABEL_CACHE = values().associateBy { it.type }

        fun findByLabel(label: String): DeviceType? = LABEL_CACHE[label]

        fun fromCode(code: Int?): DeviceType {
            // A null or unknown code falls back to PHONE, e.g. fromCode(42) gives PHONE.
            return values().firstOrNull { code != null && it.value == code } ?: PHONE
        }

        /**
         * For example ("watch", "fit") gives "FIT", ("hearable", anything) gives "BUDS", and
         * ("wearable", "x") gives "WATCH".
         */
        fun getDeviceType(type: String, sub: String): String {
            when(type.uppercase(Locale.US)) {
                WATCH.name -> {
                    return if (sub.uppercase(Locale.US) == FIT.name || sub.uppercase(Locale.US) == RING.name) sub.uppercase(Locale.US) else type.uppercase(Locale.US)
                }
                "HEARABLE" -> {
                    return BUDS.name
                }
                "WEARABLE" -> {
                    return if (sub.uppercase(Locale.US) == RING.name) sub.uppercase(Locale.US) else WATCH.name
                }
                else -> {
                    var initType = PHONE.name
                    try {
                        // valueOf matches constant names, not labels, so "windows" or "laptop"
                        // throws, the exception is swallowed, and the result stays "PHONE".
                        initType = valueOf(type.uppercase(Locale.US)).name
                    } catch (e: Exception) {
                    }
                    return initType
                }
            }
        }
    }
}
