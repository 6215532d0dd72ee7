/*
 * Decodes the family_share JSON list into ObtaZo entries, each pairing a guardian and a child user
 * id with an integer setting for each and a request time. The custom toString passes both ids
 * through mask, so printed entries never show them as received.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.util.DeviceIdMasker.mask

@Serializable
data class ObtaZoResponse(
    @SerialName("family_share")
    val obtaZo: List<ObtaZo>
) {
    /**
     * SerialName maps each snake_case JSON key onto its camelCase property.
     */
    @Serializable
    data class ObtaZo(
        @SerialName("guardian_id")
        val guardianUserId: String,
        @SerialName("guardian_setting")
        val guardianSetting: Int,
        @SerialName("child_id")
        val childUserId: String,
        @SerialName("child_setting")
        val childSetting: Int,
        @SerialName("request_time")
        val requestTime: Long,
    ) {
        // User ids are masked in the string form
        override fun toString(): String =
            "ObtaZo(guardianUserId=${mask(guardianUserId, false)}, guardianSetting=$guardianSetting, " +
                "childUserId=${mask(childUserId, false)}, childSetting=$childSetting, requestTime=$requestTime)"
    }
}
