/*
 * Gives each device feature its own bit of an integer mask, and decodes masks back into features.
 */
package com.samsung.android.app.find.core.model.device

public enum class DeviceSupportFeature(val bit: Int) {
    FEATURE_SUPPORT_LOST_MODE(1 shl 0),
    FEATURE_LOCK_POWER_OFF(1 shl 8),
    FEATURE_LOCK_SCREEN_OFF(1 shl 9),
    FEATURE_LOCK_PAY(1 shl 10),
    FEATURE_LOCK_PASS(1 shl 11),
    ;

    companion object {
        fun contains(mask: Int, feature: DeviceSupportFeature): Boolean {
            return (mask and feature.bit) != 0
        }

        /**
         * Keeps every entry whose bit is set and drops bits with no entry. For example, 769
         * (1+256+512) gives LOST_MODE, LOCK_POWER_OFF and LOCK_SCREEN_OFF.
         */
        fun toFeatureSet(mask: Int): Set<DeviceSupportFeature> {
            return DeviceSupportFeature.entries.filter { (it.bit and mask) != 0 }.toSet()
        }

        /**
         * Holds every entry except FEATURE_SUPPORT_LOST_MODE.
         */
        val lockFeatureSet = setOf(
            FEATURE_LOCK_SCREEN_OFF,
            FEATURE_LOCK_POWER_OFF,
            FEATURE_LOCK_PASS,
            FEATURE_LOCK_PAY
        )
    }
}
