/*
 * Carries one operation's push outcome for a device and user; unless given, requestType is NORMAL,
 * location null and updateTime 0.
 */
package com.samsung.android.app.find.domain.model

data class OperationPushData(
    val operationId: String,
    val deviceId: String,
    val userId: String,
    val result: OperationResult,
    val requestType: RequestType = RequestType.NORMAL,
    val location: List<LatLng>? = null,
    val updateTime: Long = 0
) {
    enum class RequestType(val type: Int) {
        NORMAL(0),
        USE_NEW_API(1),
        USE_LAST_KNOWN_LOCATION_REPORTING(2)
    }
}
