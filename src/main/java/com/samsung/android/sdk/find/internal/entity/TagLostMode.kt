package com.samsung.android.sdk.find.internal.entity

import androidx.annotation.Keep
import privacy.Masking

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
        "TagLostMode(enabled=$enabled, message=${Masking.maskText(message)}, messageType=$messageType, " +
            "phoneNumber=${Masking.maskText(phoneNumber)}, email=${Masking.maskText(email)})"
}
