/*
 * Describes a tag's lost-mode setting, where every field except enabled defaults to null, so a
 * disabled state needs only one argument.
 */
package com.samsung.android.sdk.find.internal.entity

import androidx.annotation.Keep
import app.util.DeviceIdMasker

@Keep
data class TagLostMode(
    val enabled: Boolean,
    val message: String? = null,
    val messageType: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null
) {
    // Message and contact details are masked in the log output
    override fun toString(): String =
        "TagLostMode(enabled=$enabled, message=${DeviceIdMasker.mask(message)}, messageType=$messageType, " +
            "phoneNumber=${DeviceIdMasker.mask(phoneNumber)}, email=${DeviceIdMasker.mask(email)})"
}
