/*
 * Builds a geolocation report body from id pairs and the requesting user's name.
 */
package com.samsung.android.app.find.core.network.model

object GeolocationReportBody {
    /**
     * Each (groupId, locInfoId) pair becomes one item, in order, so an empty list gives an empty
     * item list.
     */
    fun makeGeolocationReportBodyData(
        ids: List<Pair<String, String>>,
        requestUserName: String,
    ): GeolocationReportBodyData =
        GeolocationReportBodyData(
            ids.map { (groupId, locInfoId) ->
                GeolocationReportItem(groupId, locInfoId)
            },
            requestUserName,
        )
}
