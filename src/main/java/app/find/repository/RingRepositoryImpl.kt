/*
 * Tracks the ring state of one selected device and sends ring, stop and mute commands to it,
 * either directly over D2D or through the server. initRingState must run first: it stores the
 * device, chooses the "FMM" or "SERVER" route and seeds ringState, and on the FMM route it starts
 * a collector that follows live component updates. ringRequest then marks the affected units as
 * progressing, sends the command, waits, and reloads the status from the server into the same
 * ringState. All results reach observers only through the list emitted by getRingStateFlow, which
 * holds one entry per unit or a single collapsed error.
 */
package app.find.repository

import app.cache.AppPreferences
import app.device.plugin.FmmWearableService
import app.find.network.NetworkDataSource
import sync.PresenceSyncHelper as GetPresenceInteraction
import app.log.Logger2
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.RingRepository
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.RingState
import com.samsung.android.app.find.core.model.push.OperationPushData
import com.samsung.android.app.find.core.model.push.OperationResult
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.OperationType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.core.network.model.RingBodyData
import com.samsung.android.app.find.R
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

@Singleton
class RingRepositoryImpl @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val fmmWearableService: FmmWearableService,
    private val appPreferences: AppPreferences,
    private val d2dRepository: D2dRepository,
    private val getPresenceInteraction: GetPresenceInteraction,
    private val detailRepository: DeviceDetailRepository
) : RingRepository {

    /**
     * Device chosen by initRingState. ringRequest compares it with its own device argument after
     * each suspension and stops updating state or logging once the selection has changed.
     */
    internal var currentDevice: DeviceModel? = null
    /**
     * Route chosen in initRingState: "FMM" when the D2D device reports connected, "SERVER"
     * otherwise, and null after a reset. The ringRequest parameter of the same name is the
     * command, not this route.
     */
    internal var requestType: String? = null
    /**
     * Unit of the last request, set by setProgressingState. When non-null, fetchRingStatus builds
     * a fixed L/R(/C) list and convertStatusCode maps status 2 to NOT_CONNECTED.
     */
    private var ringUnit: String? = null
    /**
     * Collector of live D2D updates. It is cancelled before a new one starts, and also when
     * initRingState runs with a null device.
     */
    private var ringJob : Job? = null
    /**
     * Whether the selected device's details report a cradle. It adds a third "C" entry to the unit
     * list built in fetchRingStatus.
     */
    private var hasCradle = false

    /**
     * Single source of ring state for observers, with one entry per unit. It starts as [READY].
     */
    private val ringState = MutableStateFlow(listOf(RingState.READY))

    override suspend fun initRingState(device: DeviceModel?) {
        currentDevice = device
        ringUnit = null

        if (device == null) {
            // reset
            requestType = null
            ringState.emit(listOf(RingState.READY))
        } else {
            Logger2.logInfoSafe(TAG, "initRingInfoSetting", "device $device")
            // Looks in the cached D2D device list by hashId first, and fetches on the IO
            // dispatcher only when there is no cached match.
            val d2dDevice = (d2dRepository as D2dRepositoryImpl).d2dDevices.value
                .find { it.hashId == device.hashId }
                ?: withContext(Dispatchers.IO) { d2dRepository.getD2dDevice(device.hashId, device.deviceType) }

            // Takes only the first emission of the detail flow. A null list or a deviceId with no
            // match leaves hasCradle false.
            hasCradle =
                detailRepository.getDeviceDetailFlow().first()
                    ?.find { it.deviceId == device.deviceId }?.findCradle ?: false
            // Only an explicit isConnected == true selects "FMM". A missing D2D device falls
            // through to "SERVER".
            requestType =
                if (d2dDevice?.isConnected == true) "FMM" else "SERVER"
        }

        Logger2.logInfo(TAG, "initRingInfoSetting", "Ring request type is $requestType")

        // The elvis branch runs only when currentDevice is null, so clearing the device also
        // stops the live FMM collector.
        currentDevice?.also { device ->
            if (requestType == "FMM") {
                // Check D2d
                var fmmState: List<RingState>? =
                    (d2dRepository as D2dRepositoryImpl).d2dDevices.value
                        .find { it.hashId == device.hashId }?.let {
                            // Null components make fmmState null, which is replaced by [READY]
                            // further down.
                            it.components?.let { deviceComponents ->
                                if (!it.offlineFindState) {
                                    // When offline finding is off, the state is a single error
                                    // entry, whatever the components report.
                                    listOf(RingState.FINDING_OPTION_OFF_ERROR)
                                } else {
                                    if (it.isBuds) {
                                        // Uses three units when exactly three components exist,
                                        // otherwise the first two. At least two components are
                                        // required here, and fewer throws
                                        // IndexOutOfBoundsException.
                                        val prefixUnits = if (deviceComponents.size == 3) {
                                            listOf(
                                                deviceComponents[0],
                                                deviceComponents[1],
                                                deviceComponents[2]
                                            )
                                        } else {
                                            listOf(deviceComponents[0], deviceComponents[1])
                                        }
                                        prefixUnits.map {
                                            // For example, components START/connected and
                                            // STOP/disconnected map to [RINGING, NOT_CONNECTED].
                                            // This list is kept because one unit is not
                                            // NOT_CONNECTED.
                                            convertRingState(it.status, it.connected)
                                        }.resolveConnectState()
                                    } else {
                                        // Non-Buds devices use only the first component, so an
                                        // empty component list throws here. The result is not
                                        // collapsed, so a disconnected single unit stays
                                        // [NOT_CONNECTED].
                                        listOf(deviceComponents[0]).map {
                                            convertRingState(it.status, it.connected)
                                        }
                                    }
                                }
                            }
                        }

                Logger2.logInfo(TAG, "initRingState", "FMM ring state = $fmmState")

                if (fmmState == null) {
                    Logger2.logWarning(TAG, "initRingState", "No d2d device")
                    fmmState = listOf(RingState.READY)
                }

                // Sets the value directly instead of calling emit. Setting a StateFlow value is
                // not suspending and conflates equal values.
                ringState.value = fmmState

                // Cancelling first ensures that updates for a previously selected device can no
                // longer overwrite ringState.
                ringJob?.cancel()
                ringJob = CoroutineScope(Dispatchers.IO).launch {
                    // Each update for this hashId replaces the whole state with its components
                    // mapped through convertRingState and then collapsed, for as long as the job
                    // runs.
                    fmmWearableService.d2dDeviceUpdateFlow.filter { it.hashId == device.hashId }.map { d -> d.components.map { convertRingState(it.status.toStatusString(), it.connected) }.resolveConnectState() }.collect {
                        ringState.value = it
                        Logger2.logInfo(TAG, "registerReceiver", "FMM ring state = $it")
                    }
                }

            } else {
                // Check Server
                val presenceList =
                    getPresenceInteraction.getPresenceModel(device.deviceId).presences
                        .let { prefixPresences ->
                            if (!device.deviceType.isWearableDevice() || device.ownerType != DeviceOwnerType.ME) {
                                // Presences are used as reported unless the device is my own
                                // wearable.
                                prefixPresences
                            } else {
                                // For my own wearable, a D2D component list is needed to merge.
                                // Without a matching deviceId the server presences are used
                                // unchanged.
                                val components =
                                    (getPresenceInteraction.d2dRepository as D2dRepositoryImpl).d2dDevices.value.find {
                                        it.deviceId == device.deviceId
                                    }?.components ?: return@let prefixPresences

                                // A locally connected component counts as ONLINE. Otherwise the
                                // server presence at the same index is used, or OFFLINE past its
                                // end. For example, components [connected, disconnected] with
                                // presences [OFFLINE] give [ONLINE, OFFLINE].
                                components.mapIndexed { index, component ->
                                    if (component.connected) {
                                        PresenceType.ONLINE
                                    } else {
                                        prefixPresences.getOrElse(index) { PresenceType.OFFLINE }
                                    }
                                }
                            }
                        }

                // OFFLINE and UNKNOWN keep distinct states, and every other presence counts as
                // READY. For example, [ONLINE, OFFLINE] becomes [READY, NOT_CONNECTED].
                ringState.value = presenceList.map {
                    when (it) {
                        PresenceType.OFFLINE -> RingState.NOT_CONNECTED
                        PresenceType.UNKNOWN -> RingState.UNKNOWN
                        else -> RingState.READY
                    }
                }.resolveConnectState()

                Logger2.logInfo(TAG, "initRingState", "SERVER ring state = ${ringState.value}")
            }
        } ?: ringJob?.cancel()
    }

    /**
     * Returns the mutable flow typed as a read-only Flow, so callers observe every later emit and
     * value change.
     */
    override suspend fun getRingStateFlow(): Flow<List<RingState>> {
        return ringState
    }

    override suspend fun ringRequest(
        requestType: String,
        unit: String?,
        device: DeviceModel?
    ) {
        // Start time for the elapsed times passed to the loggers below.
        val startTime = System.currentTimeMillis()

        // Emits the progressing state before any network call, so observers see it while the
        // request is in flight.
        setProgressingState(requestType, unit)

        // The server route uses currentDevice, not the device argument, and always yields a null
        // errorCode. Failures there show up only through ringState.
        val errorCode = if (device == null || this.requestType == "SERVER") {
            currentDevice?.let {
                sendRingToServer(
                    currentDevice!!,
                    tokenOrSessionId = generateUUID(),
                    requestType = requestType
                )
            }
            null
        } else {
            fmmRingRequest(requestType, device, unit)
        }

        Logger2.logInfo(TAG, "ringRequest", "errorCode is $errorCode")

        // If another device was selected while the command was sent, the result is dropped. Two
        // nulls compare equal, so a reset with no device continues.
        if (currentDevice != device) return

        if (device != null) {
            if (this.requestType == "FMM") {
                // Logs the elapsed time in milliseconds, never less than 100.
                PinpointSimpleSaLogger().insertFindMyMobileLog(
                    // Connect time
                    uiTap = (System.currentTimeMillis() - startTime).coerceAtLeast(100L),
                    deviceType = device.deviceType.deviceType,
                    operation = device.deviceType.getLogEventString() + R.string.ring,
                    isBucksOrGalaxyWatch = device.isBuds || device.isGalaxyWatch,
                    component = unit?.toCapitalizedComponent()
                )
            } else {
                PinpointSimpleSaLogger().insertLog(
                    // Connect time
                    uiTap = (System.currentTimeMillis() - startTime).coerceAtLeast(100L),
                    deviceType = device.deviceType,
                    isShareReplyDevice = device.isShareReplyDevice,
                    eventName = R.string.player_ring,
                    mType = device.deviceType.mType
                )
            }
        }

        // -1 means a network failure and ends the flow without a status fetch. null is counted as
        // success, and any other value as FAIL.
        val operationResult = when (errorCode) {
            -1 -> {
                ringState.emit(listOf(RingState.NETWORK_ERROR))
                return
            }

            null -> OperationResult.SUCCESS
            else -> OperationResult.FAIL
        }

        Logger2.logInfo(TAG, "fetchOperation", "operationResult is $operationResult")

        // Separate start time so the FMM status log measures only the wait and fetch.
        val fetchStartTime = System.currentTimeMillis()

        // Fixed 3000 ms wait before the status fetch. currentDevice is read again afterwards, so a
        // selection change during the wait is respected.
        delay(3000)

        currentDevice?.let {
            // A null errorCode is passed as -1, which convertErrorCode maps to CONNECT_ERROR if
            // fetchRingStatus falls back to an error state.
            fetchRingStatus(it.deviceId, it.userId, operationResult, errorCode ?: -1)
        }

        device?.also {
            // Reads the fetched state of the requested unit. A null unit reads index 0, and a
            // missing index skips logging.
            ringState.value.getOrNull(unit?.toComponentType()?.unitToIndex() ?: 0)
                ?.ringCompToSaLogEvent()?.let { ringState ->
                    if (currentDevice != device) return@also

                    if (requestType == "FMM") {
                        // The wait-and-fetch time is floored at 300 ms here, while the other
                        // branch measures from the request start with a floor of 100 ms.
                        PinpointSimpleSaLogger().insertFindMyMobileLog(
                            // Connect time
                            uiTap = (System.currentTimeMillis() - fetchStartTime).coerceAtLeast(300L),
                            deviceType = device.deviceType.deviceType,
                            operation = device.deviceType.getLogEventString() + ringState,
                            isBucksOrGalaxyWatch = device.isBuds || device.isGalaxyWatch,
                            component = unit?.toCapitalizedComponent()
                        )
                    } else {
                        PinpointSimpleSaLogger().insertLog(
                            // Connection waiting time + progressing time
                            uiTap = (System.currentTimeMillis() - startTime).coerceAtLeast(
                                100L
                            ),
                            deviceType = device.deviceType,
                            isShareReplyDevice = device.isShareReplyDevice,
                            eventName = ringState,
                            mType = device.deviceType.mType
                        )
                    }
                }
        }
    }

    /**
     * Replaces only the entries that isAvailableStateToRequest accepts. For "start" and "stop"
     * every such entry becomes PROGRESSING, or UNKNOWN_PROGRESSING when it was UNKNOWN. Any other
     * command marks only the requested unit's index as MUTE_PROGRESSING.
     */
    private suspend fun setProgressingState(requestType: String, unit: String?) {
        // ringState is a StateFlow, so first() returns its current value at once.
        val originalState = ringState.first() ?: return

        val progressingState = originalState.mapIndexed { index, connectState ->
                when (requestType) {
                    "start", "stop" -> {
                        if (connectState.isAvailableStateToRequest()) {
                            if (connectState == RingState.UNKNOWN) {
                                RingState.UNKNOWN_PROGRESSING
                            } else {
                                RingState.PROGRESSING
                            }
                        } else {
                            connectState
                        }
                    }

                    else -> {
                        if (connectState.isAvailableStateToRequest()) {
                            when (unit) {
                                "C" -> {
                                    // For example, state [READY, READY] with unit "L" marks only
                                    // the index from ComponentType.L.unitToIndex().
                                    if(index == ComponentType.C.unitToIndex()) {
                                        RingState.MUTE_PROGRESSING
                                    } else {
                                        connectState
                                    }
                                }

                                "L" -> {
                                    if(index == ComponentType.L.unitToIndex()) {
                                        RingState.MUTE_PROGRESSING
                                    } else {
                                        connectState
                                    }
                                }

                                "R" -> {
                                    if(index == ComponentType.R.unitToIndex()) {
                                        RingState.MUTE_PROGRESSING
                                    } else {
                                        connectState
                                    }
                                }

                                else -> connectState
                            }
                        } else {
                            connectState
                        }
                    }
                }
            }
        // Stores the unit before emitting so that fetchRingStatus, which runs later, parses per
        // unit.
        ringUnit = unit
        ringState.emit(progressingState)

        Logger2.logInfo(TAG, "ringRequest - setProgressingState", progressingState.toString())
    }

    /* Try send to server */
    private suspend fun sendRingToServer(
        queryDevice: DeviceModel,
        requestType: String,
        tokenOrSessionId: String
    ) {
        // Needs a non-empty current device id from preferences. Without one it logs and returns
        // without sending, and ringState keeps the progressing value.
        val ownerDeviceId = appPreferences.currentDeviceId.first()
            ?.takeIf { it.isNotEmpty() } ?: run {
            Logger2.logError(TAG, "ringToServer", "No currentDeviceId")
            return
        }

        // Sends the RING operation with the command in the body. Only a failed result changes
        // state here, to a single NETWORK_ERROR.
        networkDataSource.sendOperation(
            deviceNetworkId = queryDevice.deviceId,
            guid = queryDevice.userId,
            queryApi = "DEVICES",
            cmd = OperationType.RING.type,
            cmdBody = RingBodyData(requestType),
            tokenId = tokenOrSessionId,
            ownerDeviceId = ownerDeviceId,
            onMessageHandler = ::handleRequestRingMsg
        ).onFailure {
            Logger2.logError(TAG, "ringToServer", "RING failed")
            ringState.emit(listOf(RingState.NETWORK_ERROR))
        }
    }

    /* Try D2D first else to server */
    private suspend fun fmmRingRequest(
        requestType: String,
        targetDevice: DeviceModel,
        unit: String?
    ): Int? {
        // Start, stop, mute and unmute go over D2D. Anything else returns null, which ringRequest
        // treats as success.
        if (requestType !in listOf("start", "stop", "mute", "unmute")) return null

        // Tries to connect for at most 1500 ms. runCatching swallows the timeout or any failure,
        // and the cached list is checked next.
        runCatching { withTimeout(1500) { d2dRepository.requestConnect(targetDevice) } }

        val d2dDevice =
            (d2dRepository as D2dRepositoryImpl).d2dDevices.value.find { it.deviceId == targetDevice.deviceId }

        // Only an explicit false goes to the server. A connected device or one missing from the
        // cache goes to the D2D path.
        return when (d2dDevice?.isConnected) {
            false -> {
                sendRingToServer(
                    targetDevice,
                    tokenOrSessionId = generateUUID(),
                    requestType = requestType
                )
                null
            }

            else -> {
                // Tries to connect once more with the same 1500 ms limit before sending over D2D.
                runCatching { withTimeout(1500) { d2dRepository.requestConnect(targetDevice) } }

                // On a D2D error, D2D_ERROR_UNKNOWN_MESSAGE ends with NETWORK_ERROR, and any other
                // message retries the command through the server.
                d2dRepository.sendD2dOperation(
                    deviceId = targetDevice.deviceId,
                    cmd = OperationType.RING.type,
                    cmdBody = RingBodyData(requestType, unit),
                    onSuccessHandler = ::handleRequestRingMsg
                ) { errorMessage ->
                    if (errorMessage == D2D_ERROR_UNKNOWN_MESSAGE) {
                        Logger2.logError(TAG, "fmmRingRequest", "RING failed")
                        ringState.emit(listOf(RingState.NETWORK_ERROR))
                        null
                    } else {
                        sendRingToServer(
                            targetDevice,
                            tokenOrSessionId = generateUUID(),
                            requestType = requestType
                        )
                        null
                    }
                }
            }
        }
    }

    /* Ring request result pushed by the server */
    private fun handleRequestRingMsg(pushData: OperationPushData) {
        Logger2.logInfo(TAG, "handleRequestRingMsg", "push received")
    }

    /* Ring request result by device callback */
    private fun handleRequestRingMsg(resultParams: JSONObject): OperationResultData? {
        var errorCode: Int? = null
        var operationResult = OperationResult.SUCCESS

        when (resultParams.get(CALL_RING_MESSAGE).toString()) {
            FmmWearableService.RESULT_CODE -> {
                // The result code is compared as a string with RESULT_CODE_DURING_CALL. Only that
                // value sets an error code, and any other result code is logged while the result
                // stays SUCCESS.
                if (FmmWearableService.RESULT_CODE_DURING_CALL == resultParams.get(
                        CALL_RESULT_CODE
                    ).toString()
                ) {
                    errorCode = FmmWearableService.RESULT_CODE_DURING_CALL.toInt()
                    operationResult = OperationResult.FAIL
                    Logger2.logError(
                        TAG,
                        "handleRequestRingMsg",
                        "MSG_IS_DURING_CALL = ${resultParams.get(CALL_RESULT_CODE)}"
                    )
                } else {
                    Logger2.logError(
                        TAG,
                        "handleRequestRingMsg",
                        "MSG_RECEIVED execInfoId = " + resultParams.get(CALL_EXEC_ID) +
                                ", action = " + resultParams.get(CALL_RING_MESSAGE) +
                                ", result_code = " + resultParams.get(CALL_RESULT_CODE)
                    )
                }
            }

            FmmWearableService.MSG_SEND -> {
                Logger2.logInfo(TAG, "handleRequestRingMsg", "MSG_SEND")
            }

            FmmWearableService.MSG_FAIL -> {
                // Carries the code only when result_code is exactly "10", through parseResultCode.
                errorCode = parseResultCode(resultParams)
                operationResult = OperationResult.FAIL
                Logger2.logError(
                    TAG,
                    "handleRequestRingMsg",
                    "MSG_FAIL execInfoId = " + resultParams.get(CALL_EXEC_ID) +
                            ", action = " + resultParams.get(CALL_RING_MESSAGE) +
                            ", result_code = " + resultParams.get(CALL_RESULT_CODE)
                )
            }

            FmmWearableService.MSG_REQUEST_READY -> {
                Logger2.logInfo(TAG, "handleRequestRingMsg", "MSG_REQUEST_READY")
            }

            // Timeout and device-not-found fail without an error code.
            FmmWearableService.MSG_TIMEOUT -> {
                operationResult = OperationResult.FAIL
                Logger2.logError(TAG, "handleRequestRingMsg", "MSG_TIMEOUT")
            }

            FmmWearableService.MSG_FAIL_DEVICE_NOT_FOUND -> {
                operationResult = OperationResult.FAIL
                Logger2.logError(TAG, "handleRequestRingMsg", "MSG_FAIL_DEVICE_NOT_FOUND")
            }

            else -> {
                Logger2.logError(
                    TAG,
                    "handleRequestRingMsg",
                    "Unknown resultCode (" + resultParams.get(CALL_RING_MESSAGE) + ")."
                )
            }
        }
        return OperationResultData(operationResult, errorCode)
    }

    /**
     * Rebuilds ringState from the server's ring info after a request. Both a successful fetch and
     * a failed one end in an emit.
     */
    internal suspend fun fetchRingStatus(
        deviceId: String,
        userId: String,
        operationResult: OperationResult,
        errorCode: Int?
    ) {
        networkDataSource.getServerDevicesInfo(
            deviceNetworkId = deviceId,
            guid = userId,
            queryApi = "DEVICES"
        ).onSuccess { data ->
            val ringInfo = data.item.ring

            val newStateList = if (ringInfo != null) {
                Logger2.logInfo(TAG, "fetchRingStatus", "${ringUnit}, $ringInfo")

                when {
                    // Per-unit request: every expected unit gets the status reported for it, or
                    // NOT_CONNECTED when it is missing. For example, without a cradle, with L at
                    // status 4 and R absent, the result is [RINGING, NOT_CONNECTED].
                    operationResult == OperationResult.SUCCESS && ringUnit != null -> {
                        val basicUnits = if (hasCradle) listOf("L", "R", "C") else listOf("L", "R")
                        basicUnits.map { unit ->
                            ringInfo.find {
                                it.units == unit
                            }?.status?.convertStatusCode() ?: RingState.NOT_CONNECTED
                        }
                    }

                    // Without a unit, one to three entries are mapped in server order.
                    operationResult == OperationResult.SUCCESS && ringInfo.size in 1..3 -> ringInfo.map {
                        it.status.toInt().convertStatusCode()
                    }

                    // Success with no entries or more than three falls back to one state derived
                    // from errorCode.
                    operationResult == OperationResult.SUCCESS -> listOf(errorCode.convertErrorCode())

                    else -> ringInfo.map {
                        errorCode.convertErrorCode()
                    }
                }.resolveConnectState()
            } else {
                listOf(errorCode.convertErrorCode())
            }
            Logger2.logInfo(TAG, "fetchRingStatus", newStateList.toString())

            ringState.emit(newStateList)
        }.onFailure {
            // A failed fetch replaces all units with a single NETWORK_ERROR.
            ringState.emit(listOf(RingState.NETWORK_ERROR))
        }
    }

    /* Collapse to CONNECT_ERROR when none of the first three units is connected */
    private fun List<RingState>.resolveConnectState() =
        if ((0..2).all { getOrElse(it) { RingState.NOT_CONNECTED } == RingState.NOT_CONNECTED }) {
            listOf(RingState.CONNECT_ERROR)
        } else {
            this
        }

    /* Parse error code from result json */
    private fun parseResultCode(resultParams: JSONObject) =
        if (resultParams.get("result_code").toString() == "10") {
            resultParams.get("result_code").toString().toInt()
        } else {
            null
        }

    /**
     * A disconnected component is always NOT_CONNECTED, whatever its status. A connected one with
     * an unrecognised status is also NOT_CONNECTED.
     */
    private fun convertRingState(state: String, connect: Boolean): RingState {
        Logger2.logInfo(TAG, "convertRingState", "connect = $connect , state = $state")

        return if (connect) {
            return when (state) {
                "START" -> RingState.RINGING
                "STOP" -> RingState.READY
                "MUTE" -> RingState.MUTE
                else -> RingState.NOT_CONNECTED
            }
        } else {
            RingState.NOT_CONNECTED
        }

    }

    /* Convert ring status code from the server to internal enum */
    private fun Int?.convertStatusCode() =
        when {
            this == 0 -> if (currentDevice?.deviceType == DeviceType.BUDS) {
                RingState.NOT_CONNECTED
            } else {
                RingState.READY
            }

            this == 2 -> if (ringUnit != null) RingState.NOT_CONNECTED else RingState.READY
            this == 4 -> RingState.RINGING
            this == 5 -> RingState.MUTE
            else -> RingState.READY
        }

    /* Convert error code to internal RingState */
    private fun Int?.convertErrorCode(): RingState {
        Logger2.logDebug(TAG, "convertErrorCode", "errorCode = $this")
        return when (this) {
            10, 16, 507 -> RingState.DURING_CALL_ERROR
            1452 -> RingState.FINDING_OPTION_OFF_ERROR
            4451 -> RingState.DEVICE_OFFLINE_ERROR
            else -> RingState.CONNECT_ERROR
        }
    }

    /**
     * Log tag shared by every log call in this class.
     */
    companion object {
        private const val TAG = "RingRepositoryImpl"
    }
}
