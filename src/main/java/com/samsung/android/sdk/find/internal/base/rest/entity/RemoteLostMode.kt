/*
 * Describes a lost-mode setting: an on/off flag plus an optional message, its type and contact
 * details, which can be turned into a Gson JSON tree.
 */
package com.samsung.android.sdk.find.internal.base.rest.entity

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.util.DeviceIdMasker

@Keep
data class RemoteLostMode(
    val enabled: Boolean,
    val message: String? = null,
    val messageType: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null
) {
    /**
     * A default Gson leaves null fields out, so RemoteLostMode(enabled=false) yields
     * {"enabled":false}.
     */
    fun toJsonObject(): JsonObject {
        return Gson().toJsonTree(this).asJsonObject
    }

    /**
     * enabled and messageType print as they are; the other three go through DeviceIdMasker.mask.
     */
    override fun toString(): String {
        return "RemoteLostMode(enabled=$enabled, message=${DeviceIdMasker.mask(message)}, messageType=$messageType, " +
                "phoneNumber=${DeviceIdMasker.mask(phoneNumber)}, email=${DeviceIdMasker.mask(email)})"
    }
}
