package com.samsung.android.sdk.find.internal.resource.geolocation

import kotlinx.coroutines.CoroutineScope

import result.DecryptResult

import logging.Logger2

import app.finddevice.model.BatteryLevel

import geo.LatLng2

import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteNewGeolocation
import com.samsung.android.sdk.find.internal.entity.TagGeolocation

import kotlinx.coroutines.launch

import util.AckSender

suspend fun addLocation(
    scope: CoroutineScope,
    deviceId: String,
    location: LatLng2,
    accuracy: Float,
    addMethod: String,
    connected: Boolean,
    batteryLevel: BatteryLevel?,
    connectedDeviceId: String?,
    connectedDeviceName: String,
    connectedUid: String?,
    geolocationResourceProviderImpl: GeolocationResourceProviderImpl
): DecryptResult {
    Logger2.d(
        "GeolocationResourceProviderImpl",
        "addLocation",
        "deviceId: ${AckSender.mask(deviceId)}, latLng: $location, accuracy: $accuracy, method: $addMethod, connected: $connected, battery: $batteryLevel, conDevId: ${AckSender.mask("_")}, conDevName: $connectedDeviceId, conUid: ${AckSender.mask(connectedDeviceName)}"
    )

    // The cache write runs in its own coroutine and is not awaited. The remote send below does not
    // wait for it, and its failure does not change the returned result.
    scope.launch {
        geolocationResourceProviderImpl.saveCache(
            deviceId,
            TagGeolocation(
                TagGeolocation.LocationEvent.AddLocation,
                location.locationId,
                location.locationName,
                accuracy,
                System.currentTimeMillis(),
                geolocationResourceProviderImpl.reverseGeocode(location)
            )
        )
    }

    val result = geolocationResourceProviderImpl.remoteInterface.sendGeolocation(
        deviceId, RemoteNewGeolocation(
            if (connected) "gattConnected" else null,
            false,
            RemoteNewGeolocation.Geolocation(
                location.locationId,
                location.locationName,
                accuracy.toString(),
                addMethod,
                batteryLevel?.let {
                    // This exhaustive enum mapping must gain a branch if BatteryLevel gains a
                    // value. A null battery level is sent as null.
                    when (it) {
                        BatteryLevel.VERY_LOW -> "VERY_LOW"
                        BatteryLevel.LOW -> "LOW"
                        BatteryLevel.MEDIUM -> "MEDIUM"
                        BatteryLevel.FULL -> "FULL"
                    }
                }),
            RemoteNewGeolocation.ConnectedInfo("_", connectedDeviceId),
            RemoteNewGeolocation.ConnectedInfo(connectedDeviceName, connectedUid)
        )
    )

    // A non-null value from c2_2.f is logged as the failure. The same result is returned either
    // way, so callers must check it themselves.
    c2_2.f(result)?.let {
        Logger2.e("GeolocationResourceProviderImpl", "addLocation", "onFailure : $it")
    }

    return result
}
