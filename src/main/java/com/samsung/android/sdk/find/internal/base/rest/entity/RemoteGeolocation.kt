/*
 * Holds one reported device location, plus optional details on how it was found and the nested
 * device, user and node records it refers to. Every field is nullable, so callers must handle
 * absent values. toString passes the coordinates and ids through mask().
 */
package com.samsung.android.sdk.find.internal.base.rest.entity

import androidx.annotation.Keep
import app.util.mask

@Keep
data class RemoteGeolocation(val latitude: String?, val longitude: String?,
                             val lastUpdateTime: Long?,
                             val accuracy: String?,
                             val findNode: FindNode? = null,
                             val nearby: Boolean? = null,
                             val onDemand: Boolean? = null,
                             val connectedDevice: ConnectedDevice? = null,
                             val connectedUser: ConnectedUser? = null,
                             val rssi: String? = null,
                             val speed: String? = null,
                             val method: String? = null,
                             val d2dStatus: String? = null) {

    @Keep
    data class ConnectedDevice(val id: String?, val name: String?) {
        /**
         * Only id goes through mask(); name is printed as stored.
         */
        override fun toString(): String = "ConnectedDevice(id='${id.mask()}', name='$name')"
    }

    @Keep
    data class ConnectedUser(val id: String?, val name: String?) {
        /**
         * Leaves out name entirely, unlike ConnectedDevice.
         */
        override fun toString(): String = "ConnectedUser(id='${id.mask()}')"
    }

    @Keep
    data class FindNode(val host: String?, val version: String?)

    // A location without the nearby field comes from offline finding.
    val isOfflineFinding: Boolean
        get() = nearby == null

    /**
     * findNode and speed are not printed. Latitude and longitude go through mask(), while
     * accuracy, rssi and the remaining fields print as stored.
     */
    override fun toString(): String {
        return "RemoteGeolocation(lastUpdateTime=$lastUpdateTime, " +
                "latitude='${latitude.mask()}', " +
                "longitude='${longitude.mask()}', " +
                "accuracy=$accuracy, nearby=$nearby, onDemand=$onDemand, " +
                "connectedDevice=$connectedDevice, connectedUser=$connectedUser, " +
                "rssi=$rssi, method=$method, d2dStatus=$d2dStatus)"
    }

}
