package com.samsung.android.app.find.domain.model

import app.util.DeviceIdMasker

/**
 * Only enabled is required; the contact and message fields default to empty strings.
 */
data class LostModeModel(
    val enabled: Boolean,
    val deviceName: String = "",
    val phoneNumber: String = "",
    val email: String = "",
    val message: String = "",
) {
    /**
     * Every text field goes through DeviceIdMasker.mask before printing; enabled is the only value shown as it
     * is.
     */
    override fun toString(): String {
        return "LostModeModel(" +
                "enabled=$enabled, " +
                "deviceName=${DeviceIdMasker.mask(deviceName, false)}, " +
                "phoneNumber=${DeviceIdMasker.mask(phoneNumber, false)}, " +
                "email=${DeviceIdMasker.mask(email, false)}, " +
                "message: ${DeviceIdMasker.mask(message, false)})"
    }

}
