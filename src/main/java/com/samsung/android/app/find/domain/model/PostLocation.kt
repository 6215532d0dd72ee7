/*
 * Serializable report tying one operation's requester and reporter devices to an optional list of
 * timestamped coordinate results. Both the outer class and Location override toString so that logs
 * show identifiers and coordinates only through SecureLog masking.
 */
package com.samsung.android.app.find.domain.model

import com.samsung.android.app.find.common.util.SecureLog
import kotlinx.serialization.Serializable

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
    // Identifiers are masked before they reach the log
    override fun toString(): String {
        // location may be null and then prints as "null"; otherwise each element prints through
        // Location.toString, so its coordinates stay masked too.
        return "operationId: $operationId, shareType: $shareType" +
            ", requester: ${SecureLog.mask(requester, false)}" +
            ", requestDid: ${SecureLog.mask(requestDid, false)}" +
            ", reporter: ${SecureLog.mask(reporter, false)}" +
            ", reportDid: ${SecureLog.mask(reportDid, false)}" +
            ", useLastLocation: $useLastLocation, loc:$location "
    }

    /**
     * Latitude and longitude fall back to 0.0 when missing from serialized input, while result and
     * timestamp are required.
     */
    @Serializable
    data class Location(
        val result: String,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val timestamp: Long,
    ) {
        override fun toString(): String {
            return "result: $result" +
                ", [${SecureLog.maskCoordinate(latitude.toString())}" +
                ", ${SecureLog.maskCoordinate(longitude.toString())}]" +
                ", timestamp: $timestamp"
        }
    }
}
