/*
 * Builds the location report that answers a location request message. createPostLocation copies
 * the request's identifiers into a PostLocation and fills its location list from collectLocations.
 * collectLocations takes one of two paths. When the report device id differs from this device's
 * id, it gives one result per component of the loaded device model. Otherwise it checks whether
 * this device may be found and then requests a current location. Each outcome becomes an
 * OperationResult, and each result becomes one Location row.
 */
package app.location2

import android.content.Context
import app.adapter.DelegatingAdapter
import app.device.plugin.FmmConnectorImpl
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.find.devicedetail.DeviceDetailLoader
import app.find.repository.LocationRepository
import app.log.Logger2
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.location.PostLocation
import com.samsung.android.app.find.core.model.location.PostLocation.Location
import com.samsung.android.app.find.core.model.push.OperationResult
import com.samsung.android.app.find.core.model.push.SmpMessage.SmpLocationRequestMessage
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import geo.model.Geolocation

class PostCurrentLocationUseCase(
    private val context: Context,
    private val settingsUseCase: DeviceIdUseCase,
    private val locationSource: DelegatingAdapter,
    val deviceRepository: DeviceDetailLoader,
    val listener: LocationRepository,
    private val permissionChecker: FmmConnectorImpl,
    private val locationProvider: FmmCurrentDeviceServiceImpl
) {
    /**
     * A null model is allowed; when the report id is not this device's id, it yields a single
     * NOT_EXIST row.
     */
    suspend fun createPostLocation(
        smpRequest: SmpLocationRequestMessage,
        model: D2dDeviceModel?
    ): PostLocation {
        val loc = PostLocation(
            operationId = smpRequest.opId,
            shareType = smpRequest.shareType,
            reporter = smpRequest.reporter,
            reportDid = smpRequest.reportDid,
            requester = smpRequest.requester,
            requestDid = smpRequest.requestDid,
            useLastLocation = smpRequest.useNewApi,
            location = collectLocations(smpRequest, model = model)
        )
        Logger2.logInfo("PostCurrentLocationUseCase", "getLocationBody" , "$loc")
        return loc
    }

    @JvmName("requestLocation")
    suspend fun requestLocation(): Result<Geolocation> =
        locationSource.fetchCurrentLocation(this.context, 5000L).map { it as Geolocation }

    /**
     * A null result from the wrapped call counts as not allowed to be found.
     */
    suspend fun checkLocationSettings(): Boolean =
        permissionChecker.autoCloseAfterUseFmm { locationProvider.getCurrentDeviceAllowToBeFound() } ?: false

    private suspend fun collectLocations(
        smpRequest: SmpLocationRequestMessage,
        model: D2dDeviceModel?
    ): List<Location> {
        // Holds the most recent location result; with several connected components each request
        // replaces it, so every row takes the coordinates of the last call.
        var locateResult: Result<Geolocation>? = null
        // Example: if this device's id equals reportDid, the settings path runs and the model is
        // ignored.
        val results = if (settingsUseCase.getDeviceId() != smpRequest.reportDid) {
            if (model == null) {
                listOf(OperationResult.NOT_EXIST)
            } else {
                model.components.map {
                    // When offline finding is off, every component reports NOT_ALLOWED_TO_BE_FOUND
                    // and no location is requested; an empty components list yields an empty
                    // location list.
                    if (!model.offlineFindState) {
                        OperationResult.NOT_ALLOWED_TO_BE_FOUND
                    } else if (it.connected && !it.isScsConnected) {
                        val locationResult = requestLocation()
                        locateResult = locationResult
                        locationResult.toOperationResult()
                    } else {
                        OperationResult.NOT_CONNECTED
                    }
                }
            }
        } else {
            if (!checkLocationSettings()) {
                listOf(OperationResult.NOT_ALLOWED_TO_BE_FOUND)
            } else {
                val locationResult = requestLocation()
                locateResult = locationResult
                listOf(locationResult.toOperationResult())
            }
        }

        // One timestamp, taken after all requests finish, is shared by every row.
        val timeStamp = System.currentTimeMillis()
        return results
            .map {
                val geolocation = locateResult?.getOrNull()
                Location(
                    result = it.name,
                    latitude = geolocation?.latitude ?: 0.0,
                    longitude = geolocation?.longitude ?: 0.0,
                    timestamp = if (it == OperationResult.SUCCESS && geolocation != null)
                        timeStamp
                    else 0L
                )
            }
    }

    // A result without a value is reported by the failure's message, if it names a known cause.
    private fun <T> Result<T>.toOperationResult(): OperationResult {
        return when {
            getOrNull() != null -> OperationResult.SUCCESS
            // The failure message must equal the description exactly; a failure with no message
            // falls through to FAIL_TO_GET_LOCATION.
            exceptionOrNull()?.message == OperationResult.NO_LOCATION_PERMISSION.description ->
                OperationResult.NO_LOCATION_PERMISSION

            exceptionOrNull()?.message == OperationResult.GPS_OFF.description ->
                OperationResult.GPS_OFF

            else -> OperationResult.FAIL_TO_GET_LOCATION
        }
    }
}
