/*
 * Validates one location report, then forwards it to the geolocation provider. Coordinates, nearby
 * state, user id and user name are checked in that order. The first failed check returns an error
 * model built from an Exception, and nothing is sent. When all checks pass, the device name is
 * looked up and the provider's addLocation result is returned, so the Any result is either that
 * result or an error model.
 */
package app.geolocation

import errors.toErrorModel
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.samsung.android.app.find.core.model.location.LatLng
import app.log.Logger2 as Logger
import app.finddevice.model.BatteryLevel
import app.finddevice.model.ConnectionState
import app.util.mask as secureId
import app.util.DeviceIdMasker
import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationResourceProviderImpl

class AddLocation(
    private val deviceId: String,
    private val latitude: String,
    private val longitude: String,
    private val accuracy: Float,
    private val method: String,
    private val nearbyState: ConnectionState,
    private val battery: BatteryLevel?,
    private val userId: String,
    private val userName: String,
    private val repository: GeolocationRepository
) {
    suspend operator fun invoke(): Any {
        // The device id, both coordinates and the user id are masked before logging. The user name
        // and device name are not logged.
        Logger.debug(
            TAG, "addLocation",
            "deviceId: ${deviceId.secureId()}, " +
                    "latLng: (${DeviceIdMasker.maskCoordinate(latitude)}, ${DeviceIdMasker.maskCoordinate(longitude)}), " +
                    "accuracy: $accuracy, " +
                    "method: $method, " +
                    "nearbyState: $nearbyState, " +
                    "battery: $battery, " +
                    "conUid: ${userId.secureId()}"
        )
        val latLng = LatLng(latitude, longitude)
        // Validity is decided by LatLng.isValid on the raw strings, and the error message embeds
        // the LatLng's string form.
        if (!latLng.isValid()) {
            return Exception("Invalid $latLng").toErrorModel<Unit>()
        }
        // Only OutOfRange is rejected. Below, any other state counts as connected only when it
        // equals Connected, so it is sent as false otherwise.
        if (nearbyState == ConnectionState.OutOfRange) {
            return Exception("Invalid NearbyState (${nearbyState.name})").toErrorModel<Unit>()
        }
        // The checks use isEmpty, so a whitespace-only id or name passes.
        if (userId.isEmpty()) {
            return Exception("userId is empty").toErrorModel<Unit>()
        }
        if (userName.isEmpty()) {
            return Exception("userName is empty").toErrorModel<Unit>()
        }

        val connectedDeviceName = accessConnectedDeviceName(repository.context)
        // The cast requires the repository's provider to be GeolocationResourceProviderImpl. Any
        // other implementation throws ClassCastException here.
        return (repository.geolocationResource as GeolocationResourceProviderImpl).addLocation(
            deviceId, LatLng(latitude, longitude), accuracy, method,
            nearbyState == ConnectionState.Connected, battery, connectedDeviceName, userId, userName
        )
    }

    // Tries the system setting, then the global one, then the model name; "_" if nothing is usable.
    private fun accessConnectedDeviceName(context: Context): String {
        // The chain falls through only on null. For example, if the system setting returns "",
        // name is "", the global setting and model are never tried, and "_" is returned.
        val name: String? = Settings.System.getString(context.contentResolver, "device_name")
            ?: Settings.Global.getString(context.contentResolver, "device_name")
            ?: Build.MODEL
        if (name.isNullOrEmpty()) {
            Logger.warn(TAG, "addLocation", "connectedDeviceName is empty, use dummy name.")
            return "_"
        }
        return name
    }

    private companion object {
        const val TAG = "LocationManagerImpl"
    }
}
