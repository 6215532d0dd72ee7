/*
 * Timestamped coordinates held as strings, plus a hash id. toString masks lat and lng and passes
 * hashId through maskHash, so none of them reaches logs raw.
 */
package com.samsung.android.app.find.domain.model

import com.samsung.android.app.find.common.util.SecureLog

data class RecommendedSafePlaceLocation(
    val time: Long,
    val lat: String,
    val lng: String,
    val hashId: String,
) {
    override fun toString(): String {
        return "time: $time" +
            ", geo: [${SecureLog.mask(lat, false)}, ${SecureLog.mask(lng, false)}]" +
            ", hashId: ${SecureLog.maskHash(hashId)}"
    }
}
