/*
 * Holds a user's end-to-end encryption key material and its update time, and prints the id and
 * every key through DeviceIdMasker.mask.
 */
package com.samsung.android.sdk.find.internal.entity

import androidx.annotation.Keep

@Keep
data class E2eeKeyInfo(val userId: String,
                       val privateKey: String?,
                       val publicKey: String?,
                       val iv: String?,
                       val timeUpdated: Long? = null) {

    /**
     * Only privateKey decides validity, so a key with a null publicKey or iv still counts as
     * valid.
     */
    fun isValid(): Boolean {
        return null != privateKey
    }

    /**
     * timeUpdated is printed as is, without masking.
     */
    override fun toString(): String {
        return "E2eeKey(" +
                "userid='${app.util.DeviceIdMasker.mask(userId)}', " +
                "privateKey='${app.util.DeviceIdMasker.mask(privateKey)}', " +
                "publicKey='${app.util.DeviceIdMasker.mask(publicKey)}', " +
                "iv='${app.util.DeviceIdMasker.mask(iv)}', " +
                "timeUpdated=$timeUpdated" +
                ")"
    }
}
