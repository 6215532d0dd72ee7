/*
 * Bundles a reported location with how the device was reached: a d2d status, a nearby flag,
 * coordinates, and the connected device and user. The nested Geolocation and ConnectedInfo classes
 * carry those parts. toJsonObject serializes the whole tree through Gson, nested objects included.
 */
package com.samsung.android.sdk.find.internal.base.rest.entity

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.util.DeviceIdMasker

@Keep
data class RemoteNewGeolocation(
    val d2dStatus: String?,
    val nearby: Boolean = true,
    val geolocation: Geolocation,
    val connectedDevice: ConnectedInfo,
    val connectedUser: ConnectedInfo
) {
    @Keep
    data class Geolocation(
        val latitude: String,
        val longitude: String,
        val accuracy: String?,
        val method: String?,
        val battery: String?
    ) {
        override fun toString(): String {
            return "Geolocation(latitude='${DeviceIdMasker.mask(latitude)}', longitude='${DeviceIdMasker.mask(longitude)}', " +
                    "accuracy=$accuracy, method=$method, battery=$battery)"
        }
    }

    @Keep
    data class ConnectedInfo(
        val id: String,
        val name: String
    ) {
        override fun toString(): String {
            // name is left out of the text; only id appears, passed through DeviceIdMasker.mask.
            return "ConnectedInfo(id='${DeviceIdMasker.mask(id)}')"
        }
    }

    /**
     * Nested classes become nested JSON objects; a null d2dStatus is dropped by the default Gson.
     */
    fun toJsonObject(): JsonObject {
        return Gson().toJsonTree(this).asJsonObject
    }

    /**
     * Nested parts print through their own toString, so any masking happens there.
     */
    override fun toString(): String {
        return "RemoteNewGeolocation(geolocation=$geolocation, nearby=$nearby, " +
                "d2dStatus=$d2dStatus, connectedDevice=$connectedDevice, " +
                "connectedUser=$connectedUser)"
    }

    /**
     * Known d2dStatus values, though the field itself is a free, nullable String.
     */
    companion object {
        const val D2dStatusConnected = "gattConnected"
        const val D2dStatusScanned = "bleScanned"
    }
}
