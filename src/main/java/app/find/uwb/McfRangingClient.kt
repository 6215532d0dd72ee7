/*
 * Runs UWB ranging with a found device through the MCF subscriber that McfClientBase supplies.
 * Each operation first awaits that subscriber and maps its answer into a Result, so a missing
 * subscriber or a timeout reaches callers as a failure rather than an exception. activate builds a
 * ranging config from the device model and starts ranging, registering the status handler only
 * after a successful start. deactivate and reset clear the local state before they stop ranging.
 * For trackers, the command session in uwbOperations also gets the device id, and deactivate stops
 * and finalizes it.
 */
package app.find.uwb

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.devices.command.DeviceCommandSession
import findclient.getOperations
import app.history2.FindClientProvider
import app.log.Logger2
import app.pathfinder.UwbStatusHandler
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType
import com.samsung.android.mcf.McfAdapter
import com.samsung.android.mcf.McfSubscriber
import com.samsung.android.mcf.ranging.McfUWBRangingConfig
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.util.DeviceIdMasker
import ranging.RangingClient

/** McfClientBase를 이용해서, UWB ranging을 통한 위치 측정을 위한 클라이언트 */
class McfRangingClient(
    val context: Context,
    val base: McfClientBase,
    findClientProvider: FindClientProvider
) : RangingClient {
    /**
     * activate reads this to decide whether to report, start fresh or restart; in this file only
     * deactivate and reset write it, both back to None.
     */
    @JvmField
    var uwbStatus: UwbStatusType = UwbStatusType.None
    @JvmField
    var deviceModel: FindingDeviceModel? = null
    /**
     * Status handlers added by successful activate calls; addIfAbsent keeps each handler in the
     * list at most once.
     */
    @JvmField
    val listeners = CopyOnWriteArrayList<UwbStatusHandler>()
    /**
     * Bound to the main looper; deactivate and reset drop every callback and message still queued
     * on it.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Resolved once when the client is built, so every call shares the same command session.
     */
    val uwbOperations: DeviceCommandSession = findClientProvider.getFindClient().getOperations().uwbOperations
    val rangingListener = RangingClientImpl(this)

    override suspend fun activate(
        model: FindingDeviceModel,
        statusHandler: UwbStatusHandler
    ): Result<Unit> {
        Logger2.logInfo("McfRangingClientImpl", "activate", "listener: $statusHandler, size:${listeners.size}")
        deviceModel = model

        // Only trackers get the command session set up; for other devices it is left unchanged.
        if (model.isTracker) {
            val id = model.deviceId
            val listener = UwbStateLogger()
            uwbOperations.setDeviceId(id);

            val listeners = uwbOperations.listeners
            if (!listeners.contains(listener))
                listeners.addIfAbsent(listener)
        }

        // If awaitSubscriber fails, map passes that failure through and ranging is not started.
        return base.awaitSubscriber().map { manager ->
            when {
                // MCF가 이미 레인징 상태를 가지고 있는 경우
                uwbStatus.ordinal == 3 -> {
                    Logger2.logInfo("McfRangingClientImpl", "activate", "mcf has ranging status!!")
                    statusHandler.onStatusChanged(uwbStatus)
                    return@map
                }

                // No previous ranging, so nothing is stopped before starting.
                uwbStatus == UwbStatusType.None -> {

                }

                else -> {
                    // Any other status is stopped first and then ranging is started again; a
                    // failed stop is ignored because stopRanging discards its Result.
                    Logger2.logInfo("McfRangingClientImpl", "activate", "stopRanging() from $uwbStatus")
                    stopRanging(manager)
                }
            }

            Logger2.logInfo("McfRangingClientImpl", "startRanging", ">> HIT <<")

            val config = getMcfUWBRangingConfig(model, context)
            val started = manager.startUWBRanging(rangingListener, config)
            // The Result decides registration; a failed start is returned to the caller as is.
            val result = if (started) Result.success(Unit) else Result.failure<Unit>(Exception("startUWBRanging() failed!"))
            // Because map is inline, the return in the else branch exits activate itself with the
            // failure; on success the lambda yields Unit.
            if (result.isSuccess)
                listeners.addIfAbsent(statusHandler)
            else
                return result
        }
    }

    override suspend fun deactivate(): Result<Unit> {
        Logger2.logInfo("McfRangingClientImpl", "deactivate", "listener size:${listeners.size}")

        // Tracker teardown runs before deviceModel is cleared, because the isTracker check needs
        // the model.
        deviceModel?.let { device ->
            if (device.isTracker) {
                uwbOperations.uwbStop()
                uwbOperations.finalize()
            }
        }

        // Local state is cleared before awaiting the subscriber, so it is reset even when no
        // subscriber arrives and the call fails.
        uwbStatus = UwbStatusType.None
        deviceModel = null
        listeners.clear()
        handler.removeCallbacksAndMessages(null)

        // A failed stop leaves deactivate through the non-local return with that failure;
        // otherwise the lambda yields Unit.
        return base.awaitSubscriber().map { manager ->
            stopRangingResult(manager).getOrElse { return Result.failure(it) }
        }
    }

    /**
     * Same as deactivate, without the tracker session teardown.
     */
    override suspend fun reset(): Result<Unit> {
        uwbStatus = UwbStatusType.None
        deviceModel = null
        listeners.clear()
        handler.removeCallbacksAndMessages(null)

        return base.awaitSubscriber().map { manager ->
            stopRangingResult(manager).getOrElse { return Result.failure(it) }
        }
    }

    fun stopRanging(manager: McfSubscriber) {
        stopRangingResult(manager)
    }

    private fun stopRangingResult(manager: McfSubscriber): Result<Unit> {
        Logger2.logInfo("McfRangingClientImpl", "stopRanging", ">> HIT <<")
        // stopRanging discards this Result; deactivate and reset return it to their caller.
        return if (!manager.stopUWBRanging(rangingListener)) {
            Result.failure<Unit>(Exception("stopUWBRanging() failed!"))
        } else Result.success(Unit)
    }

    /** Sends the UWB parameters to the tag on an IO scope, so the ranging callback need not wait. */
    fun launchSendUwbData(model: FindingDeviceModel, data: ByteArray) {
        // Each call creates a new scope and drops the Result of sendUwbData, so the caller learns
        // nothing about delivery.
        CoroutineScope(Dispatchers.IO).launch { sendUwbData(model, data) }
    }

    suspend fun sendUwbData(model: FindingDeviceModel, data: ByteArray): Result<Unit> {
        return try {
            // After 10 s the timeout exception is caught below and returned as a failure.
            withTimeout(10000L) {
                uwbOperations.sendUwbData(model.deviceId, data)
            }
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun isUwbSupported(): Result<Boolean> {
        // Returns false without waiting for a subscriber when the base found MCF unsupported or
        // MCF reports no UWB on the device.
        if (!base.uwbSupported || !McfAdapter.hasUWB(base.context)) {
            return Result.success(false)
        } else {
            return base.awaitSubscriber()
                .map { manager ->
                    val networkEnabled = manager.isNetworkEnabled(2)
                    Logger2.logInfo(
                        "McfRangingClientImpl",
                        "supported",
                        "uwb isNetworkEnabled:$networkEnabled"
                    )
                    networkEnabled
                }
        }
    }

    override suspend fun isAoaSupported(): Result<Boolean> {
        Logger2.logInfo("McfRangingClientImpl", "isAoaSupported", ">> HIT <<")
        return try {
            base.awaitSubscriber()
                .map { manager ->
                    val checkAoASupport = manager.checkAoASupport()
                    Logger2.logInfo("McfRangingClientImpl", "checkAoASupport", "ret: $checkAoASupport")
                    // Every code except 0 and 1 counts as supported: for example, 2 gives true and
                    // 1 gives false.
                    if (checkAoASupport != 0 &&
                        checkAoASupport != 1
                    ) {
                        true
                    } else {
                        Logger2.logError(
                            "McfRangingClientImpl",
                            "checkAoASupport",
                            "AoA is not supported: $checkAoASupport"
                        )
                        false
                    }
                }
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun isUwbNormalMode(): Result<Boolean> {
        return try {
            base.awaitSubscriber().map { manager ->
                val checkUwbRestrict = manager.checkUwbRestrict()
                // Only 0 counts as normal mode; any other code is logged and gives false.
                if (checkUwbRestrict == 0) {
                    Logger2.logInfo(
                        "McfRangingClientImpl",
                        "isUwbNormalMode",
                        "uwb checkUwbRestrict has normal mode"
                    )
                    true
                } else {
                    Logger2.logError(
                        "McfRangingClientImpl",
                        "isUwbNormalMode",
                        "uwb checkUwbRestrict:$checkUwbRestrict"
                    )
                    false
                }
            }
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun enableUwb(): Result<Unit> {
        // Above TIRAMISU the call is bounded by a 10 s timeout; on older versions only
        // awaitSubscriber's own 30 s timeout applies.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            waitForUwbReady()
        } else {
            enableUwbSync()
        }
    }

    suspend fun waitForUwbReady(): Result<Unit> {
        return try {
            // The timeout covers both the subscriber wait and enableUwb, so the whole call fails
            // after 10 s.
            withTimeout(10000L) {
                enableUwbSync()
            }
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    suspend fun enableUwbSync(): Result<Unit> {
        Logger2.logInfo("McfRangingClientImpl", "enableUwbSync", ">> HIT <<")
        return base.awaitSubscriber()
            .map { manager ->
                val enableUwb = manager.enableUwb()
                // Zero leaves the lambda with Unit, a success; any other code returns a failure
                // from enableUwbSync directly through the non-local return.
                if (enableUwb == 0) {

                } else {
                    Logger2.logError("McfRangingClientImpl", "enableUwbSync", "enable Uwb fail: $enableUwb")
                    return Result.failure(Exception("enableUwb fail"))
                }
            }
    }
}

/**
 * Builds the MCF ranging config from the model; the isTracker flag selects each role-specific
 * value.
 */
fun getMcfUWBRangingConfig(model: FindingDeviceModel, context: Context): McfUWBRangingConfig {

    Logger2.logInfo(
        "McfRangingClientImpl",
        "getMcfUWBRangingConfig",
        "deviceId :${DeviceIdMasker.mask(model.deviceId, false)}"
    )

    // When the model has no device, one is requested from the system Bluetooth adapter for a fixed
    // address; if the manager or adapter is unavailable, the value is null.
    val bluetoothDevice = model.bluetoothDevice
        ?: context.getSystemService(BluetoothManager::class.java)
            ?.getAdapter()
            ?.getRemoteDevice("00:00:00:00:00:00")

    // For a tracker the values are role 0, type 0, interval 180, retry 167 and encryption 1;
    // otherwise they are role 1, type 1, interval 120, retry 500 and encryption 0, so role and
    // type always match.
    val deviceRole = if (model.isTracker)
        0
    else
        1

    val deviceType = if (!model.isTracker)
        1
    else
        0

    val rangingInterval = if (model.isTracker)
        180
    else
        120

    val maxRrRetry = if (model.isTracker)
        167
    else
        500

    // The auth payload is the UTF-8 bytes of uwbToken, or an empty array when the model has no
    // token.
    return McfUWBRangingConfig.Builder()
        .setRangingAppId(17)
        .setTargetBluetoothDevice(
            arrayListOf(bluetoothDevice)
        )
        .setScreenOffScan(false)
        .setAuthType(3)
        .setDataEncryption(
            if (model.isTracker)
                1
            else
                0
        )
        .setAuthPayloads(
            arrayListOf(
                (model.uwbToken?.toByteArray(Charsets.UTF_8) ?: byteArrayOf())
            )
        )
        .setReportSubscribersRanging(true)
        .setEnableDualAoa(true)
        .setRangingInterval(rangingInterval)
        .setMaxRrRetry(maxRrRetry)
        .setDeviceType(deviceType)
        .setDeviceRole(deviceRole)
        .build()
}
