/*
 * Serializable record of a location-sharing exchange between a requester and a reporter, holding
 * an optional list of timestamped coordinates; both toString overrides pass identifiers and
 * coordinates through LogMasker before printing.
 */
package com.samsung.android.app.find.core.model.location

import kotlinx.serialization.Serializable
import app.util.DeviceIdMasker as LogMasker

@Serializable
data class PostLocation(
    val operationId: String,
    val shareType: String,
    val requester: String,
    val requestDid: String,
    val reporter: String,
    val reportDid: String,
    val useLastLocation: String,
    val location: List<Location>?,
) {
    /**
     * Only the four party identifiers are masked; the nested list prints through
     * Location.toString, and a null list prints as "null".
     */
    override fun toString(): String =
        "operationId: $operationId, shareType: $shareType, requester: ${LogMasker.mask(requester, false)}" +
            ", requestDid: ${LogMasker.mask(requestDid, false)}, reporter: ${LogMasker.mask(reporter, false)}" +
            ", reportDid: ${LogMasker.mask(reportDid, false)}, useLastLocation: $useLastLocation, loc:$location "

    /**
     * When decoding, missing latitude or longitude falls back to 0.0, while result and timestamp
     * are required.
     */
    @Serializable
    data class Location(
        val result: String,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val timestamp: Long,
    ) {
        /**
         * Each coordinate is converted to a String with Double.toString before masking.
         */
        override fun toString(): String =
            "result: $result, [${LogMasker.maskCoordinate(latitude.toString())}, " +
                "${LogMasker.maskCoordinate(longitude.toString())}], timestamp: $timestamp"
    }
}
