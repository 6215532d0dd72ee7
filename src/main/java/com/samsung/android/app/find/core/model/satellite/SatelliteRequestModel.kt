/*
 * Holds a latitude and longitude, a device id, and a list of user id and name pairs for one
 * request.
 */
package com.samsung.android.app.find.core.model.satellite

class SatelliteRequestModel(
    val lat: Double,
    val lng: Double,
    val deviceId: String,
    val userInfo: List<SatelliteRequestUserInfo>,
) {

    class SatelliteRequestUserInfo(
        val userId: String,
        val requestUserName: String,
    )
}
