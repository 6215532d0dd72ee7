/*
 * Turns a PostLocation into a serializable LocationReportBodyData, copying its identifiers and
 * embedding the whole PostLocation as the data field.
 */
package com.samsung.android.app.find.core.network.model

import com.samsung.android.app.find.core.model.location.PostLocation

object LocationReportBody {
    fun makeLocationReportBodyData(locationData: PostLocation): LocationReportBodyData {
        // Arguments are positional, so they must follow the constructor's order. If location is
        // null or empty, result becomes "FAIL_TO_GET_LOCATION".
        return LocationReportBodyData(
            locationData.operationId,
            locationData.shareType,
            (locationData.location?.firstOrNull { it.result == "SUCCESS" } ?: locationData.location?.firstOrNull())?.result
                ?: "FAIL_TO_GET_LOCATION",
            locationData.requester,
            locationData.requestDid,
            locationData.reporter,
            locationData)
    }
}
