package app.find.repository

import android.os.Bundle
import app.device.plugin.FmmWearableService
import app.find.network.NetworkDataSource
import app.log.Logger2
import app.sharing3.D2dRepository
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.RingState
import com.samsung.android.app.find.core.model.push.OperationPushData
import com.samsung.android.app.find.core.model.push.OperationResult
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.network.model.DeviceOpResBody
import com.samsung.android.app.find.core.network.model.NetworkDeviceDetail
import com.samsung.android.app.find.core.network.model.RingBodyData
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import kotlin.coroutines.resume

/* What RingRepositoryImpl calls beside its own members: the D2D ring command over the FMM
 * plugin, the server ring and status calls, the request token and the SA ring log. */

/** A fresh token / session id for one operation request. */
fun generateUUID(): String = UUID.randomUUID().toString()

/** Keys of the result JSON the FMM plugin returns for a D2D command. */
const val CALL_RING_MESSAGE = "action"
const val CALL_RESULT_CODE = "result_code"
const val CALL_EXEC_ID = "execInfoId"

/** What sendD2dOperation hands its failure handler when the device can't take the command. */
const val D2D_ERROR_UNKNOWN_MESSAGE = "D2D_ERROR_UNKNOWN"
private const val D2D_ERROR_NO_REPLY = "D2D_ERROR_NO_REPLY"

/** The "action" values of the FMM plugin's command results, and its during-call result code. */
val FmmWearableService.Companion.RESULT_CODE get() = "MSG_RECEIVED"
val FmmWearableService.Companion.RESULT_CODE_DURING_CALL get() = "507"
val FmmWearableService.Companion.MSG_SEND get() = "MSG_SEND"
val FmmWearableService.Companion.MSG_FAIL get() = "MSG_FAIL"
val FmmWearableService.Companion.MSG_REQUEST_READY get() = "MSG_REQUEST_READY"
val FmmWearableService.Companion.MSG_TIMEOUT get() = "MSG_TIMEOUT"
val FmmWearableService.Companion.MSG_FAIL_DEVICE_NOT_FOUND get() = "MSG_FAIL_DEVICE_NOT_FOUND"

/** The outcome a D2D command result maps to; errorCode stays null unless the device gave one. */
data class OperationResultData(val operationResult: OperationResult, val errorCode: Int?)

/** Brings the D2D device of [device] up to date (fetches it from the plugin when not cached). */
suspend fun D2dRepository.requestConnect(device: DeviceModel) {
    getD2dDevice(device.hashId, device.deviceType)
}

/**
 * Sends an operation to a D2D device through the FMM plugin and waits for its final result
 * (intermediate MSG_SEND / MSG_REQUEST_READY results are skipped). Returns null for a success, the
 * device's error code for a failure (0, which reads as a connect error, when it gave none), or what
 * [onFailure] returns when the device is unknown or no final result comes within 10 seconds.
 */
suspend fun D2dRepository.sendD2dOperation(
    deviceId: String,
    cmd: String,
    cmdBody: RingBodyData,
    onSuccessHandler: (JSONObject) -> OperationResultData?,
    onFailure: suspend (String) -> Int?
): Int? {
    val repository = this as? D2dRepositoryImpl
    val d2dDevice = d2dDevices.value.find { it.deviceId == deviceId }
    val type = d2dDevice?.type
    if (repository == null || d2dDevice == null || type == null) {
        return onFailure(D2D_ERROR_UNKNOWN_MESSAGE)
    }
    val extras = Bundle().apply {
        putString("cmd", cmd)
        putString("command", cmdBody.command)
        cmdBody.message?.let { putString("message", it) }
    }
    val result = withTimeoutOrNull(10000L) {
        suspendCancellableCoroutine<OperationResultData?> { cont ->
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launchSend(repository, d2dDevice.hashId, type.type, extras) { param ->
                val json = runCatching { JSONObject(param.toString()) }.getOrNull() ?: return@launchSend
                val action = json.optString(CALL_RING_MESSAGE)
                val data = onSuccessHandler(json)
                if (action != FmmWearableService.MSG_SEND && action != FmmWearableService.MSG_REQUEST_READY && cont.isActive) {
                    cont.resume(data)
                }
            }
        }
    }
    if (result == null) {
        Logger2.logWarning("RingRepositoryImpl", "sendD2dOperation", "no result from the device")
        return onFailure(D2D_ERROR_NO_REPLY)
    }
    return if (result.operationResult == OperationResult.SUCCESS) null else result.errorCode ?: 0
}

private fun kotlinx.coroutines.CoroutineScope.launchSend(
    repository: D2dRepositoryImpl, hashId: String, type: String, extras: Bundle, onResult: (Any?) -> Unit
) = launch {
    repository.fmmWearableService.sendBundleRequest(hashId, type, extras) { onResult(it) }
}

/**
 * Sends an operation (e.g. RING) to a device through the server. The server's answer comes later
 * as a push; [onMessageHandler] is what the push handler hands it to.
 */
suspend fun NetworkDataSource.sendOperation(
    deviceNetworkId: String,
    guid: String,
    queryApi: String,
    cmd: String,
    cmdBody: RingBodyData,
    tokenId: String,
    ownerDeviceId: String,
    @Suppress("UNUSED_PARAMETER") onMessageHandler: (OperationPushData) -> Unit
): Result<DeviceOpResBody> = requestOperation(
    deviceId = deviceNetworkId,
    accountId = guid,
    appId = queryApi,
    savedId = ownerDeviceId,
    operationType = cmd,
    token = tokenId,
    ring = cmdBody, ringState = null, lock = null, timeOutCallback = null
)

/** The server's detail of one device (its ring units among others). */
suspend fun NetworkDataSource.getServerDevicesInfo(
    deviceNetworkId: String,
    guid: String,
    queryApi: String
): Result<NetworkDeviceDetail> = fetchDeviceInfo(deviceNetworkId, guid, queryApi)

/* SA (usage log) fields of a device */
val DeviceType.deviceType: String get() = type
val DeviceType.mType: String get() = name.lowercase()
fun DeviceType.getLogEventString(): String = "${name}_"
val DeviceModel.isBuds: Boolean get() = deviceType == DeviceType.BUDS
val DeviceModel.isGalaxyWatch: Boolean get() = deviceType == DeviceType.WATCH
val DeviceModel.isShareReplyDevice: Boolean get() = ownerType != DeviceOwnerType.ME

/** "L" / "R" / "C" to the component it names. */
fun String.toComponentType(): ComponentType = ComponentType.safeValueOf(this)

/** "L" -> "Left", "R" -> "Right", "C" -> "Cradle". */
fun String.toCapitalizedComponent(): String = toComponentType().displayName

/** The SA event of a ring state after a request; error states are not logged. */
fun RingState.ringCompToSaLogEvent(): Int? = if (isErrorState()) null else R.string.player_ring

/** The SA (usage) log of ring requests: written to the app log. */
class PinpointSimpleSaLogger {
    fun insertFindMyMobileLog(uiTap: Long, deviceType: String, operation: String, isBucksOrGalaxyWatch: Boolean, component: String?) {
        Logger2.logInfo("SaLogger", "insertFindMyMobileLog", "uiTap:$uiTap, deviceType:$deviceType, operation:$operation, budsOrWatch:$isBucksOrGalaxyWatch, component:$component")
    }

    fun insertLog(uiTap: Long, deviceType: DeviceType, isShareReplyDevice: Boolean, eventName: Int, mType: String?) {
        Logger2.logInfo("SaLogger", "insertLog", "uiTap:$uiTap, deviceType:$deviceType, shared:$isShareReplyDevice, event:$eventName, mType:$mType")
    }
}
