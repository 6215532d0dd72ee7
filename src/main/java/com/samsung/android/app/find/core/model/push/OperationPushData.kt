/*
 * Holds the result of one operation on a device for a user, along with optional locations, share
 * type and update time.
 */
package com.samsung.android.app.find.core.model.push

import com.samsung.android.app.find.core.model.location.LatLng

data class OperationPushData(
    val operationId: String,
    val deviceId: String,
    val userId: String,
    val result: OperationResult,
    val requestType: RequestType = RequestType.NORMAL,
    val location: List<LatLng>? = null,
    val shareType: String? = null,
    val updateTime: Long = 0
) {
    /**
     * Each request type has an integer code. NORMAL (0) is used when no request type is passed.
     */
    enum class RequestType(val type: Int) {
        NORMAL(0),
        USE_NEW_API(1),
        USE_LAST_KNOWN_LOCATION_REPORTING(2)
    }
}
