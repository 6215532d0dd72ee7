/*
 * Records a new location for a tag along two paths at once. A coroutine launched in the caller's
 * scope saves a TagGeolocation to the cache of geolocationResourceProviderImpl. Meanwhile the
 * function suspends on remoteInterface.sendGeolocation with a RemoteNewGeolocation built from the
 * same inputs. The returned DecryptResult comes only from the remote send.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation

import kotlinx.coroutines.CoroutineScope

import result.DecryptResult

import app.log.Logger2

import app.finddevice.model.BatteryLevel

import com.samsung.android.app.find.core.model.location.LatLng

import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteNewGeolocation
import com.samsung.android.sdk.find.internal.entity.TagGeolocation

import kotlinx.coroutines.launch

import app.util.DeviceIdMasker as AckSender

suspend fun addLocation(
    scope: CoroutineScope,
    deviceId: String,
    location: LatLng,
    accuracy: Float,
    addMethod: String,
    connected: Boolean,
    batteryLevel: BatteryLevel?,
    connectedDeviceId: String?,
    connectedDeviceName: String,
    connectedUid: String?,
    geolocationResourceProviderImpl: GeolocationResourceProviderImpl
): DecryptResult<Unit> {
    Logger2.d(
        "GeolocationResourceProviderImpl",
        "addLocation",
        "deviceId: ${AckSender.mask(deviceId)}, latLng: $location, accuracy: $accuracy, method: $addMethod, connected: $connected, battery: $batteryLevel, conDevId: ${AckSender.mask("_")}, conDevName: $connectedDeviceId, conUid: ${AckSender.mask(connectedDeviceName)}"
    )

    // This job is not joined, so the function can return before the cache holds the new entry.
    scope.launch {
        // The entry is stamped with the current wall-clock time and carries the value of
        // reverseGeocode for this location.
        GeolocationResourceProviderImpl.saveCache(geolocationResourceProviderImpl, deviceId,
            TagGeolocation(
                TagGeolocation.LocationEvent.AddLocation,
                location.lat,
                location.lng,
                accuracy,
                System.currentTimeMillis(),
                geolocationResourceProviderImpl.reverseGeocode(location)
            )
        )
    }

    // A true connected flag becomes "gattConnected" and false becomes null. Accuracy is sent as
    // its string form, so 12.5f is sent as "12.5". Null connected ids and uids are sent as empty
    // strings.
    val result = geolocationResourceProviderImpl.remoteInterface.sendGeolocation(
        deviceId, RemoteNewGeolocation(
            if (connected) "gattConnected" else null,
            false,
            RemoteNewGeolocation.Geolocation(
                location.lat,
                location.lng,
                accuracy.toString(),
                addMethod,
                batteryLevel?.let {
                    // Each battery level maps to an upper-case wire name. A null batteryLevel is
                    // sent as null.
                    when (it) {
                        BatteryLevel.VeryLow -> "VERY_LOW"
                        BatteryLevel.Low -> "LOW"
                        BatteryLevel.Medium -> "MEDIUM"
                        BatteryLevel.Full -> "FULL"
                    }
                }),
            RemoteNewGeolocation.ConnectedInfo("_", connectedDeviceId.orEmpty()),
            RemoteNewGeolocation.ConnectedInfo(connectedDeviceName, connectedUid.orEmpty())
        )
    )

    // A failure is only logged here. The caller still receives the same result and must handle it.
    result.exceptionOrNull()?.let {
        Logger2.e("GeolocationResourceProviderImpl", "addLocation", "onFailure : $it")
    }

    return result
}
