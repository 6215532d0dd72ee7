/*
 * Carries a recommended place for a device, and overrides toString so logs show only masked forms
 * of its fields.
 */
package com.samsung.android.app.find.core.model.place

import app.util.DeviceIdMasker

data class SafePlaceRecommendation(
    val hashId: String,
    val deviceName: String,
    val latitude: Double,
    val longitude: Double,
    val address: String,
) {
    override fun toString(): String {
        // Each local shadows its property, so the returned string uses only masked values.
        val hashId = DeviceIdMasker.mask(hashId)
        val deviceName = DeviceIdMasker.mask(deviceName, false)
        // The Double coordinates become text through toString before masking.
        val latitude = DeviceIdMasker.mask(latitude.toString(), false)
        val longitude = DeviceIdMasker.mask(longitude.toString(), false)
        val address = DeviceIdMasker.mask(address, false)
        return "hashId: $hashId, deviceName: $deviceName, geo: [$latitude, $longitude], address: $address"
    }
}
