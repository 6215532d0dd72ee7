/*
 * Holds a key pair with its iv and optional update time, judges it by its private key, and turns
 * it into Gson JSON.
 */
package com.samsung.android.sdk.find.internal.base.rest.entity

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.util.DeviceIdMasker

@Keep
data class RemoteUserKey(
    val privateKey: String,
    val publicKey: String,
    val iv: String,
    val timeUpdated: Long? = null
) {
    /**
     * Only privateKey is checked, so a key with an empty publicKey or iv still counts as valid.
     */
    fun isValid(): Boolean = privateKey.isNotEmpty()

    fun toJsonObject(): JsonObject {
        return Gson().toJsonTree(this).asJsonObject
    }

    /**
     * All three key strings go through DeviceIdMasker.mask; timeUpdated prints as is, null
     * included.
     */
    override fun toString(): String {
        return "RemoteUserKey(privateKey='${DeviceIdMasker.mask(privateKey)}', publicKey='${DeviceIdMasker.mask(publicKey)}', " +
                "iv='${DeviceIdMasker.mask(iv)}', timeUpdated=$timeUpdated)"
    }
}
