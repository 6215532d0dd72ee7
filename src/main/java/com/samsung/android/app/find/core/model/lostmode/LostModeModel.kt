/*
 * Describes a device's lost mode: an on/off flag plus a device name, contact details and message,
 * each defaulting to an empty string.
 */
package com.samsung.android.app.find.core.model.lostmode

import app.util.mask

data class LostModeModel(
    val deviceId: String,
    val enabled: Boolean,
    val deviceName: String = "",
    val phoneNumber: String = "",
    val email: String = "",
    val message: String = ""
) {
    override fun toString(): String {
        // Leaves out deviceId and sends every text field through mask(false); message is written
        // with a colon rather than "=".
        return "LostModeModel(enabled=$enabled," +
                " deviceName=${deviceName.mask(false)}," +
                " phoneNumber=${phoneNumber.mask(false)}," +
                " email=${email.mask(false)}," +
                " message: ${message.mask(false)})"
    }
}
