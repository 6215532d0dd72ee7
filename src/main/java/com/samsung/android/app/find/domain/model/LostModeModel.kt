package com.samsung.android.app.find.domain.model

import R4.a_2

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
     * Every text field goes through a_2.c before printing; enabled is the only value shown as it
     * is.
     */
    override fun toString(): String {
        return "LostModeModel(" +
                "enabled=$enabled, " +
                "deviceName=${a_2.c(deviceName, false)}, " +
                "phoneNumber=${a_2.c(phoneNumber, false)}, " +
                "email=${a_2.c(email, false)}, " +
                "message: ${a_2.c(message, false)})"
    }

}
