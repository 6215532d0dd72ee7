/*
 * Wraps a list of per-device location results, where each item pairs a device id and result code
 * with that device's locations.
 */
package com.samsung.android.sdk.find.internal.base.rest.entity

import androidx.annotation.Keep
import app.util.mask

@Keep
data class RemoteGeolocationReport(val items: List<Item>?) {

    @Keep
    data class Item(val deviceId: String,
                    val saGuid: String? = null,
                    val resultCode: String?,
                    val geolocations: List<RemoteGeolocation>?) {

        /**
         * Only the exact string "200" counts as success; null or any other code, such as "201",
         * yields false.
         */
        val isSuccess: Boolean
                get() = resultCode == "200"

        /**
         * saGuid is left out and deviceId goes through mask().
         */
        override fun toString(): String {
            return "Item(deviceId='${deviceId.mask()}', " +
                    "resultCode='$resultCode', " +
                    "geolocations=$geolocations)"
        }
    }

    override fun toString(): String {
        return "RemoteGeolocationReport(items=$items)"
    }
}
