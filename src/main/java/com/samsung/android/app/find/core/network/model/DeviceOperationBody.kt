/*
 * Builds a device-operation request body by wrapping the ids and optional commands in
 * DeviceOperationBodyData.
 */
package com.samsung.android.app.find.core.network.model

object DeviceOperationBody {
    /**
     * deviceId becomes requestDeviceId and requestType becomes useNewApi, defaulting to "0"; ring,
     * units and lock stay null unless supplied.
     */
    fun makeDeviceOperationBodyData(
        userId:String,
        deviceId:String,
        requestType: String = "0",
        ringCommand: RingBodyData? = null,
        units: String? = null,
        lockBody: LockBodyData? = null
    ): DeviceOperationBodyData {

        return DeviceOperationBodyData(
            item = DeviceOperationBodyItem(
                userId = userId,
                requestDeviceId = deviceId,
                ring = ringCommand,
                units = units,
                lock = lockBody,
                useNewApi = requestType
            )
        )
    }
}
