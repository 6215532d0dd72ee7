/*
 * Carries one suggested safe place for a device, with numeric coordinates and an address.
 */
package com.samsung.android.app.find.domain.model

import R4.a_2

/**
 * Response of getting safe place auto creation recommendation
 */
data class SafePlaceRecommendation (
    val hashId: String,
    val deviceName: String,
    val latitude: Double,
    val longitude: Double,
    val address: String
){
    override fun toString(): String {
        // Only hashId goes through a_2.e; the other four values go through a_2.c with false.
        val maskedId = a_2.e(hashId)
        val maskedName = a_2.c(deviceName, false)
        // The doubles are turned into text first, so a latitude of 37.5 is passed as "37.5".
        val maskedLat = a_2.c(latitude.toString(), false)
        val maskedLng = a_2.c(longitude.toString(), false)
        val maskedAddress = a_2.c(address, false)

        return "hashId: $maskedId, deviceName: $maskedName, geo: [$maskedLat, $maskedLng], " +
                "address: $maskedAddress"
    }
}
