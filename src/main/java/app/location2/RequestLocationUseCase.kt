/*
 * Requests a fresh location for a device from the server and suspends the caller until the answer
 * arrives by push, by a D2D connection, by failure or by a 60 s timeout. requestLocationForDevice
 * marks the subscription and calls fetchDeviceLocation, which checks the current device id and
 * sharing and then waits on a continuation. requestLocation obtains an operation id and registers
 * that continuation in pendingRequests. handlePushData, the D2D collector or the error path later
 * removes the entry and resumes each waiting caller. pendingRequests, d2dRequestArgs and
 * d2dCollectJob are shared by all these paths, and removal from pendingRequests decides which path
 * resumes a caller.
 */
package app.location2

import account.AccountManager2 as AccountManager
import address.AddressRepository
import address.MapType
import android.content.Context
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.PresenceSource
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.location.LocationType
import com.samsung.android.app.find.core.model.push.OperationPushData
import com.samsung.android.app.find.core.model.push.OperationResult
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.OperationType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.core.model.usecase.UseCaseResult
import com.samsung.android.app.find.core.network.model.ServerErrorResponse
import app.device.DeviceLocationRepository
import app.find.repository.LocationRepository
import app.log.Logger2 as Logger
import app.data.prefs.AppPreferencesDataSource
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import app.sharing3.PresenceRepository
import app.util.DeviceIdMasker
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class RequestLocationUseCase(
    private val context: Context,
    private val deviceRepository: DeviceRepository,
    private val detailRepository: DeviceDetailRepository,
    private val locationRepository: LocationRepository,
    private val d2dRepository: D2dRepository,
    private val presenceRepository: PresenceRepository,
    private val appPreferencesDataSource: AppPreferencesDataSource,
    private val accountManager: AccountManager,
    private val getAddress: AddressRepository,
    private val fetchLastKnownLocationUseCase: FetchLastKnownLocationUseCase,
    private val updateCurrentLocationUseCase: DeviceLocationRepository,
    private val coroutineScope: CoroutineDispatcher
) {
    private companion object {
        private const val TAG = "RequestLocationUseCase"

        /**
         * Checks run in order and the first match wins: a message of "404" gives "not found" even
         * for an UnknownHostException. A DeviceOwnerNotMatch cause comes next, then the host
         * error, then any other Exception. Throwables that are not Exceptions give "req failed".
         */
        fun toOperationFailure(e: Throwable): UseCaseResult.OperationFailure {
            return UseCaseResult.OperationFailure(
                when {
                    e.message == "404" -> "not found"
                    e.cause is ServerErrorResponse.DeviceOwnerNotMatch -> "device owner not match"
                    e is UnknownHostException -> "unknown_host"
                    e is Exception -> "exception"
                    else -> "req failed"
                }
            )
        }
    }

    /**
     * Maps an operation id to every caller waiting on it. Several callers can share one id because
     * entries are merged. Removing an entry is what claims it, so a later push or D2D event for
     * the same id finds nothing and resumes no one twice.
     */
    private val pendingRequests = ConcurrentHashMap<String, List<RequestData>>()
    /**
     * At most one D2D collector runs. It is started under synchronized(this) in requestLocation
     * and cleared by cancelCollectD2dConnectionIfNeed.
     */
    private var d2dCollectJob: Job? = null
    /** The user and map type of the latest request for each device, for the D2D collector. */
    private val d2dRequestArgs = ConcurrentHashMap<String, Pair<String, MapType>>()
    /**
     * Holds (deviceId, requestFrom) pairs with a fetch in progress. A pair appears once however
     * many callers share it, so the first caller to finish removes it for all of them.
     */
    val activeSubscriptions = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    /**
     * Per device, this is true when the latest request failed with the message "not found". Any
     * other outcome stores false.
     */
    val deviceNotFoundState = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    /**
     * Serialises the read-modify-write of activeSubscriptions so concurrent updates do not
     * overwrite each other.
     */
    private val subscriptionMutex = Mutex()

    /**
     * Returns an empty string when no id is stored, and fetchDeviceLocation treats that as "no dev
     * id".
     */
    suspend fun resolveCurrentDeviceId(): String {
        return appPreferencesDataSource.getCurrentDeviceId().first() ?: ""
    }

    suspend fun updateSubscription(deviceId: String, requestFrom: String, subscribe: Boolean) {
        subscriptionMutex.withLock {
            val pair = deviceId to requestFrom
            val current = activeSubscriptions.value.toMutableSet()
            if (subscribe) current.add(pair) else current.remove(pair)
            activeSubscriptions.value = current.toList()
        }
    }

    /**
     * Returns false for an unknown device. Otherwise the type name from getDeviceType is turned
     * back into the enum to ask whether it is wearable.
     */
    suspend fun isWearableDevice2(deviceId: String): Boolean {
        val device = deviceRepository.getDevice2(deviceId)
        return device != null && DeviceType.valueOf(
            DeviceType.getDeviceType(device.deviceType.toString(), device.subType.toString())
        ).isWearableDevice()
    }

    /**
     * Only the keys of requestIds are used. Each removed request is resumed with the last known
     * location, fetched in its own coroutine, instead of waiting for a push.
     */
    fun cancelD2dDeviceRequestLocation(
        deviceId: String,
        userId: String,
        requestIds: Map<String, Any?>,
        mapType: MapType
    ) {
        Logger.logInfo(TAG, "cancelD2dDeviceRequestLocation", DeviceIdMasker.mask(deviceId, false))

        for (operationId in requestIds.keys) {
            // Removing the entry first means a push for this operation arriving later is ignored
            // by handlePushData.
            pendingRequests.remove(operationId)?.forEach { request ->
                CoroutineScope(coroutineScope).launch {
                    request.continuation.resume(
                        fetchLastKnownLocationUseCase(
                            deviceId, userId, request.requestFrom, mapType
                        )
                    )
                }
            }
        }
        // Stops the collector once no wearable request is left pending.
        cancelCollectD2dConnectionIfNeed()
    }

    suspend fun requestLocationForDevice(
        deviceId: String,
        userId: String,
        requestFrom: String,
        mapType: MapType
    ): Result<Any?> {
        // The subscription is held only for the duration of the fetch and released whether it
        // succeeded, failed or threw.
        updateSubscription(deviceId, requestFrom, true)
        val result = try {
            fetchDeviceLocation(deviceId, userId, requestFrom, mapType)
        } finally {
            updateSubscription(deviceId, requestFrom, false)
        }

        // Only a failure whose message is exactly "not found" marks the device as not found. A
        // success clears the flag.
        val isNotFound = result.exceptionOrNull()?.message == "not found"
        deviceNotFoundState.update { it + (deviceId to isNotFound) }

        return result
    }

    /**
     * The current device id must be set and the device must allow location sharing, checked on the
     * IO dispatcher. If not, the method fails at once without contacting the server or registering
     * anything.
     */
    private suspend fun fetchDeviceLocation(
        deviceId: String,
        userId: String,
        requestFrom: String,
        mapType: MapType
    ): Result<Any?> {
        val currentDeviceId = resolveCurrentDeviceId()
        if (currentDeviceId.isEmpty()) {
            return Result.failure(UseCaseResult.OperationFailure("no dev id"))
        }

        val isShared = withContext(Dispatchers.IO) {
            locationRepository.isLocationSharable(deviceId)
        }
        if (!isShared) {
            return Result.failure(UseCaseResult.OperationFailure("not shared"))
        }

        // Written by the launched coroutine. It stays empty if the wait ends before
        // requestOperationId returns, and handleSuspendCoroutineError then finds no entry and only
        // logs.
        var operationId = ""

        return try {
            val result = withTimeout(60000L) {
                // The request runs in a new scope rather than as a child of this wait, so a
                // timeout cancels the wait but not the network call. Resuming the continuation is
                // left to requestLocation, handlePushData, the D2D collector or the error handler.
                suspendCancellableCoroutine<Any> { continuation ->
                    CoroutineScope(coroutineScope).launch {
                        operationId = requestLocation(
                            deviceId,
                            userId,
                            requestFrom,
                            isWearableDevice2(deviceId),
                            mapType,
                            continuation
                        ).getOrDefault("")
                    }
                }
            }
            Result.success(result)
        } catch (e: Throwable) {
            // A plain cancellation of the caller is rethrown untouched. A timeout, also a
            // CancellationException, is treated as a failure and cleaned up.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            handleSuspendCoroutineError(operationId, deviceId, userId, requestFrom, e, mapType)
            Result.failure(e)
        }
    }

    /**
     * Only the requests from this requestFrom are taken out. For example, with pending [PEOPLE,
     * DEVICES] and requestFrom PEOPLE, the DEVICES request stays registered for its own push.
     */
    private suspend fun handleSuspendCoroutineError(
        operationId: String,
        deviceId: String,
        userId: String,
        requestFrom: String,
        e: Throwable,
        mapType: MapType
    ) {
        val pending = pendingRequests[operationId]
        if (pending == null) {
            Logger.logError(
                TAG,
                "handleSuspendCoroutineError",
                "Empty continuation, ${e.message} - ${DeviceIdMasker.mask(deviceId, false)}, $requestFrom"
            )
            return
        }

        val matching = pending.filter { it.requestFrom == requestFrom }
        val remaining = pending.filterNot { it.requestFrom == requestFrom }
        if (remaining.isEmpty()) {
            pendingRequests.remove(operationId)
        } else {
            pendingRequests[operationId] = remaining
        }

        // Runs after the removal so the collector can stop when this was the last wearable
        // request.
        cancelCollectD2dConnectionIfNeed()

        // On timeout the matching requests get a TIMEOUT result through the same path as a push.
        // Any other error resumes them with the mapped failure.
        if (e is TimeoutCancellationException) {
            val timeoutData = OperationPushData(operationId, deviceId, userId, OperationResult.TIMEOUT)
            dispatchPushResults(matching, timeoutData, mapType)
        } else {
            matching.forEach { it.continuation.resumeWithException(toOperationFailure(e)) }
        }
    }

    private suspend fun requestLocation(
        deviceId: String,
        userId: String,
        requestFrom: String,
        isWearableDevice: Boolean,
        mapType: MapType,
        continuation: CancellableContinuation<Any>
    ): Result<String> {
        // PEOPLE always uses the new API, and DEVICES uses it only for non-wearables. A wearable
        // under DEVICES, or any other source, uses NORMAL.
        val requestType =
            if (requestFrom == "PEOPLE" || (requestFrom == "DEVICES" && !isWearableDevice)) {
                OperationPushData.RequestType.USE_NEW_API
            } else {
                OperationPushData.RequestType.NORMAL
            }
        val result = locationRepository.requestOperationId(
            deviceId, userId, requestFrom, requestType.type.toString()
        )

        result.onSuccess { operationId ->
            // A request whose caller is no longer waiting is not registered.
            if (!continuation.isActive) return@onSuccess
            // An empty id from a successful call is still treated as a failure ("no op id").
            if (operationId.isNotEmpty()) {
                Logger.logInfo(
                    TAG,
                    "requestLocation",
                    "onComplete - ${DeviceIdMasker.mask(deviceId, false)}, ${System.currentTimeMillis()}"
                )
                // isMyDevice is true when the requesting user is the signed-in account.
                // buildPushLocations skips reportGeolocation for such requests.
                val request = RequestData(
                    operationId,
                    deviceId,
                    requestFrom,
                    continuation,
                    userId == accountManager.buildAccountInfo().userId,
                    isWearableDevice
                )
                // Set before the request is merged, so any device the collector finds in
                // pendingRequests through this path already has arguments. A later request for the
                // same device overwrites the user and map type.
                d2dRequestArgs[deviceId] = userId to mapType
                // A second caller for an existing operation id is appended, and one push then
                // resumes both.
                pendingRequests.merge(operationId, listOf(request)) { old, new -> old + new }

                // The lock makes the null check and the job start one step, so concurrent wearable
                // requests start only one collector.
                synchronized(this) {
                    if (isWearableDevice && d2dCollectJob == null) {
                        // Serves pending requests of devices that become reachable over D2D
                        d2dCollectJob = CoroutineScope(coroutineScope).launch {
                            // On every emission, each device that is both BLE-connected and fully
                            // connected has all operations waiting on it resumed with its last
                            // known location.
                            d2dRepository.d2dDevices.collect { devices ->
                                devices.filter { it.isBleConnected && it.isFullyConnected }.forEach { device ->
                                    val requestIds = pendingRequests.filter { (_, list) ->
                                        list.any { it.deviceId == device.deviceId }
                                    }
                                    if (requestIds.isNotEmpty()) {
                                        val (requestUserId, requestMapType) = d2dRequestArgs.getValue(device.deviceId)
                                        cancelD2dDeviceRequestLocation(device.deviceId, requestUserId, requestIds, requestMapType)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                continuation.resumeWithException(UseCaseResult.OperationFailure("no op id"))
            }
        }

        // When the server request fails while the device is reachable over D2D, a location refresh
        // is triggered before the caller gets the failure.
        result.onFailure { e ->
            if (isD2dDeviceConnected(deviceId)) {
                updateCurrentLocationUseCase.refreshLocation(deviceId, mapType)
            }
            continuation.resumeWithException(toOperationFailure(e))
        }

        return result
    }

    /**
     * Returns the operation id only. Nothing is registered, so no caller waits for the push.
     * deviceType is passed in the argument position that requestLocation fills with requestFrom.
     */
    suspend fun requestDeviceLocation(
        deviceId: String,
        userId: String,
        deviceType: String
    ): Result<String> {
        return locationRepository.requestOperationId(
            deviceId, userId, deviceType,
            OperationPushData.RequestType.NORMAL.toString()
        )
    }

    /**
     * Reads the current snapshot of the D2D list without waiting for updates.
     */
    private fun findD2dDevice(deviceId: String): D2dDeviceModel? {
        return d2dRepository.d2dDevices.value.find { it.deviceId == deviceId }
    }

    private fun isD2dDeviceConnected(deviceId: String): Boolean {
        val device = findD2dDevice(deviceId)
        return device != null && device.isBleConnected && device.isFullyConnected
    }

    /**
     * The entry is removed first, so a duplicate or late push is dropped. The first registered
     * request supplies requestFrom and isMyDevice for the shared work. Locations and presence are
     * stored before any caller is resumed.
     */
    fun handlePushData(data: OperationPushData, mapType: MapType) {
        CoroutineScope(coroutineScope).launch {
            val pending = pendingRequests.remove(data.operationId) ?: return@launch
            val locations = buildPushLocations(data, pending[0], mapType)
            setPresenceBySmp(data, locations)
            cancelCollectD2dConnectionIfNeed()
            dispatchPushResults(pending, data, mapType)
        }
    }

    /**
     * On SUCCESS, each request gets its own last known location for its requestFrom. Any other
     * result resumes every request with a failure named after that result.
     */
    internal suspend fun dispatchPushResults(
        requests: List<RequestData>,
        data: OperationPushData,
        mapType: MapType
    ) {
        withContext(coroutineScope) {
            requests.forEach { req ->
                if (data.result == OperationResult.SUCCESS) {
                    req.continuation.resume(
                        fetchLastKnownLocationUseCase(
                            req.deviceId, data.userId, req.requestFrom, mapType
                        )
                    )
                } else {
                    req.continuation.resumeWithException(UseCaseResult.OperationFailure(data.result.toString()))
                }
            }
        }
    }

    /**
     * For a NORMAL request the last known location is returned and nothing is saved here.
     * Otherwise each pushed coordinate becomes a LocationModel, the models are saved, and the
     * lookup is reported unless it came from the user's own device.
     */
    private suspend fun buildPushLocations(
        data: OperationPushData,
        firstRequest: RequestData,
        mapType: MapType
    ): List<LocationModel> {
        if (data.requestType == OperationPushData.RequestType.NORMAL) {
            return fetchLastKnownLocationUseCase(
                data.deviceId, data.userId, firstRequest.requestFrom, mapType
            )
        }

        // A push without coordinates yields no locations, which setPresenceBySmp then reports as
        // OFFLINE.
        val locs = data.location ?: return emptyList()
        val result = mutableListOf<LocationModel>()

        locs.forEachIndexed { index, latLng ->
            val isSingle = locs.size == 1
            // A single coordinate gets no name. With several, index 0 and 1 take the names
            // ComponentType.fromIndexForBuds gives for those positions.
            val name = if (isSingle) "" else ComponentType.fromIndexForBuds(index).name
            result.add(
                LocationModel(
                    data.deviceId,
                    data.updateTime.toString(),
                    latLng,
                    getAddressName(latLng),
                    name,
                    false
                )
            )
        }

        locationRepository.saveLocations(data.deviceId, result)

        if (!firstRequest.isMyDevice) {
            locationRepository.reportGeolocation(
                data.deviceId, data.userId,
                firstRequest.requestFrom, OperationType.LOCATION
            )
        }

        return result
    }

    /**
     * A connected D2D device sets one entry per reported component. Otherwise the entries follow
     * the push result and the stored locations, and everything is written with SERVER as the
     * source.
     */
    private suspend fun setPresenceBySmp(data: OperationPushData, locations: List<LocationModel>) {
        val components = determineComponentType(data.deviceId).decompose()

        val device = findD2dDevice(data.deviceId)
        val presence = if (device != null && device.isConnected) {
            device.components.map { comp ->
                if (comp.connected) PresenceType.ONLINE else PresenceType.OFFLINE
            }
        } else {
            when {
                data.result == OperationResult.NOT_ALLOWED_TO_BE_FOUND ->
                    components.map { PresenceType.UNKNOWN }

                locations.isEmpty() ->
                    components.map { PresenceType.OFFLINE }

                data.result == OperationResult.SUCCESS -> {
                    // With timestamps 1000 and 2000, only the location at 2000 is ONLINE, giving
                    // [OFFLINE, ONLINE]. Ties at the latest time are all ONLINE.
                    val latestTime = locations.mapNotNull { it.timestamp.toLongOrNull() }.max()
                    locations.map { loc ->
                        if (loc.timestamp.toLongOrNull() == latestTime) PresenceType.ONLINE else PresenceType.OFFLINE
                    }
                }

                else -> locations.map { loc ->
                    when {
                        // A timed-out request still counts as online when the location is under 60
                        // s old and not NODE-sourced. For example, a timestamp 30000 ms before now
                        // gives ONLINE.
                        data.result == OperationResult.TIMEOUT &&
                                System.currentTimeMillis() - loc.timestamp.toLong() < 60000L &&
                                loc.source != LocationType.NODE -> {
                            val maskedId = DeviceIdMasker.mask(data.deviceId, false)
                            Logger.logInfo("RequestLocationUseCase", "setPresenceBySmp", "Timeout but $maskedId is Online")
                            PresenceType.ONLINE
                        }

                        else -> PresenceType.OFFLINE
                    }
                }
            }
        }

        presenceRepository.updatePresence(data.deviceId, presence, PresenceSource.SERVER, null)
    }

    /**
     * The collector is kept while any pending list holds a wearable request. Otherwise it is
     * cancelled and cleared so the next wearable request starts a new one.
     */
    fun cancelCollectD2dConnectionIfNeed() {
        val job = d2dCollectJob ?: return
        val remaining = pendingRequests.filter { (_, list) ->
            list.isNotEmpty() && list.any { it.isWearableDevice }
        }
        if (remaining.isEmpty()) {
            Logger.logInfo("RequestLocationUseCase", "cancelCollectD2dConnectionIfNeed", "stop d2d observing")
            job.cancel()
            d2dCollectJob = null
        }
    }

    /**
     * A failed lookup is logged. Both a failure and a missing address give an empty name, so
     * building locations goes on.
     */
    private suspend fun getAddressName(latLng: LatLng): String {
        return runCatching {
            getAddress.getAddress(latLng.lat, latLng.lng)?.address ?: ""
        }.onFailure { Logger.logError("RequestLocationUseCase", "getAddressName", it.message.toString()) }.getOrDefault("")
    }

    /**
     * Devices that are not BUDS, including unknown ones, are Normal. For BUDS the cached detail is
     * tried first, then fetched, and a detail with findCradle gives LRC while anything else,
     * including no detail, gives LR.
     */
    private suspend fun determineComponentType(deviceId: String): ComponentType {
        val device = deviceRepository.getDevice2(deviceId)
        if (device?.deviceType != DeviceType.BUDS) {
            return ComponentType.Normal
        }

        val detail = detailRepository.getDeviceDetailFlow().value
            .find { it.deviceId == deviceId }
            ?: detailRepository.fetchDeviceDetail(deviceId, "", "NOTIFICATION", "", null)

        return if (detail?.findCradle == true) ComponentType.LRC else ComponentType.LR
    }
}
