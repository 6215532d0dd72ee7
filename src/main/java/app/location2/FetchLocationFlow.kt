/*
 * Sends a location request for one device either to a local refresh or to the server, and resumes
 * the caller's continuation with the outcome. The push-token flag is read first because both
 * branches need it. The local path uses it to decide on a follow-up device request, and the server
 * path fails without it. On the server path the continuation goes to requestLocation, and a
 * successful string result is stored in holder.
 */
package app.location2

import address.MapType
import android.location.LocationManager
import app.data.prefs.AppPreferencesDataSource
import app.find.repository.D2dRepositoryImpl
import com.samsung.android.app.find.core.model.usecase.UseCaseResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.first

suspend fun fetchLocationFlow(
    handler: RequestLocationUseCase,
    currentDeviceId: String,
    deviceId: String,
    cont: CancellableContinuation<Any?>,
    locationId: MapType,
    par: String,
    cont2: String,
    holder: Ref.ObjectRef<String>
) {
    val isPushToken = (handler.appPreferencesDataSource as AppPreferencesDataSource).getPushTokenRegistered().first()
    // The local path covers this device, or a peer that is fully connected over D2D but not
    // connected to SCS. An unknown peer id gives null, which fails the == true check.
    if (currentDeviceId == deviceId || (handler.d2dRepository as D2dRepositoryImpl).d2dDevices.value.firstOrNull { it.deviceId == deviceId }?.let { it.isFullyConnected && !it.isScsConnected } == true) {
        logPair(
            "request current - ",
            DeviceIdMasker.mask(deviceId, false),
            "RequestLocationUseCase",
            "fetchLocation"
        )
        cont.resumeWith(
            handler.updateCurrentLocationUseCase.refreshLocation(
                deviceId,
                locationId
            )
        )
        // After resuming, a device request is also sent, but only when GPS is enabled and a push
        // token is registered. That request does not touch cont.
        val usecasegps = (handler.context.getSystemService(
            "location"
        ) as LocationManager).isProviderEnabled(
            "gps"
        )
        if (!usecasegps) {
            return
        }
        if (isPushToken) {
            handler.requestDeviceLocation(deviceId, par, cont2)
            return
        }
        return
    }
    if (!isPushToken) {
        cont.resumeWith(
            Result.failure(UseCaseResult.OperationFailure("push token not exist"))
        )
        return
    }
    logPair(
        "request server - ",
        DeviceIdMasker.mask(deviceId, false),
        "RequestLocationUseCase",
        "fetchLocation"
    )
    val isWearable = handler.isWearableDevice2(deviceId)
    val result = handler.requestLocation(
        deviceId,
        par,
        cont2,
        isWearable, locationId, cont
    )
    result.onSuccess {
        holder.element = it
    }
}
