/*
 * Keeps the list of devices being searched for and decides, for each search, whether to connect
 * now or wait. startScanning records the device and its target ids, connects at once when the
 * connection state allows it, and otherwise leaves the device in the list. From there, two things
 * can end the wait: stateListener connects the device when a later state change reports it, and a
 * one-second main-thread tick started by triggerSelfUpdater drops searches whose time is up.
 * connectDevice and stopScanning both take the device out of the list, so only searches still
 * listed can connect later.
 */
package app.find.nearby

import android.os.Handler
import android.os.Looper
import app.ble.scan.BleScanResultCollector
import app.error.ErrorCodeHelpers
import com.samsung.android.sdk.find.internal.nearbyservice.operations.searching.ScanningDevice
import app.connection2.ConnectionManager
import dispatch.CoroutineDispatchers
import core.ScanRequestListener
import app.find.environment.EnvironmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listener.ConnectionListener
import app.log.Logger2
import app.util.DeviceIdMasker
import app.find.prefs.NearbyRepository
import app.find.coroutine.StDeviceResourceProvider
import result.DecryptSuccess
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 스캔 중인 기기 목록을 관리하고 기기 연결을 시작한다.
 */
class SearchingOperations(
    val bleScanResultCollector: BleScanResultCollector,
        @JvmField val connectionManager: ConnectionManager,
    val stDeviceResourceProvider: StDeviceResourceProvider,
    val nearbyDeviceManager: NearbyRepository,
    val environmentManager: EnvironmentManager,
        @JvmField val dispatchers: CoroutineDispatchers
) {

    /** The target ids each device's scan was started with (by device id). */
    val targetIds = java.util.concurrent.ConcurrentHashMap<String, Set<String>>()
    /**
     * Bound to the main looper, so updateScanning always runs on the main thread, whichever thread
     * called triggerSelfUpdater.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Listeners and coroutines on other threads read and change this list, and copy-on-write lets
     * each find or removeIf work on a stable snapshot.
     */
    private val scanningDevices = CopyOnWriteArrayList<ScanningDevice>()

    /**
     * Hands out the list itself rather than a copy, so a caller sees later additions and removals.
     */
    val devices: List<ScanningDevice>
        get() = scanningDevices

    // A scanning tag that comes near (1 connected, 2 nearby) is connected now.
    private val stateListener = ConnectionListener { deviceId, state ->
        val scanningDevice = scanningDevices.find { it.deviceId == deviceId }
        // A device missing from the list is ignored, so a search that was stopped or timed out
        // never connects. connectDevice also removes the device, so a second state event for it
        // does nothing.
        if (scanningDevice != null && (state == 1 || state == 2)) {
            CoroutineScope(dispatchers.io).launch { ScanStartLambda(0, this@SearchingOperations, scanningDevice)() }
        }
    }

    private val bleScannerEventListener = TaggedValue(this, 1)

    /**
     * The connection and scan listeners are added inside a launched coroutine, so they may not be
     * in place yet when the constructor returns. Events sent before that are not seen.
     */
    init {
        Logger2.logDebug("SearchingOperationsImpl", "init", ">> HIT <<")
        environmentManager.addListener(IndexedValue(this, 0))
        CoroutineScope(dispatchers.scopeDispatcher).launch {
            connectionManager.addListener(stateListener)
            bleScanResultCollector.listeners.add(bleScannerEventListener)
        }
    }

    /**
     * startScanning에서 연결(Connect) 진입 시 호출됨.
     */
    suspend fun connectDevice(
        deviceId: String,
        targetIds: Set<String>,
        listener: ScanRequestListener
    ): Any? {
        // Removing the device before delegating keeps the state listener and the timer from
        // starting a second connect for it. The repository's result is returned unchanged.
        Logger2.logInfo(
            "SearchingOperationsImpl",
            "scanningActionConnected",
            "deviceId: ${DeviceIdMasker.mask(deviceId)}, "
        )

        scanningDevices.removeIf { it.deviceId == deviceId }

        return nearbyDeviceManager.connectDevice(deviceId, targetIds, listener)
    }

    /**
     * 기기 스캔을 시작하고, 연결 상태에 따라 바로 연결하거나 신호를 기다린다.
     */
    suspend fun startScanning(
        deviceId: String,
        timeoutMs: Long,
        targetIds: Set<String>,
        listener: ScanRequestListener
    ): Any? {
        Logger2.logInfo(
            "SearchingOperationsImpl",
            "startScanning",
            "preparing for (${DeviceIdMasker.mask(deviceId)}), unknown(${DeviceIdMasker.mask(deviceId)})"
        )

        // Kept for this device, so a ScanStartLambda that fires later connects with the targets
        // given for its own device.
        this.targetIds[deviceId] = targetIds

        // When this check passes, success is returned at once and no search entry is added,
        // although the target ids were already stored above.
        if (nearbyDeviceManager.checkScanAvailable(deviceId, listener)) {
            return DecryptSuccess(Unit)
        }

        // i. scanning 사용 중일 경우
        val scannedDevice = scanningDevices.find { it.deviceId == deviceId }
        // A repeat request for a device already being searched only resets its entry: new start
        // time, timeout and listener. Its connection state is not checked, and the tick already
        // pending keeps running.
        if (scannedDevice != null) {
            Logger2.logInfo(
                "SearchingOperationsImpl",
                "startScanning",
                "already on scanning in background!"
            )
            scanningDevices.removeIf { it.deviceId == deviceId }
            scanningDevices.add(
                ScanningDevice(
                    deviceId,
                    System.currentTimeMillis(),
                    timeoutMs,
                    listener
                )
            )
            return DecryptSuccess(Unit)
        }

        // ii. scanning 시작
        scanningDevices.add(
            ScanningDevice(
                deviceId,
                System.currentTimeMillis(),
                timeoutMs,
                listener
            )
        )

        // The state value is offset by one before matching. For example, state 1 gives 0 and state
        // 2 gives 1, and both connect now. State 3 gives 2, so it is only logged. Any other state
        // matches no branch, and the search waits.
        val connectionState = connectionManager.getConnectionState(deviceId)
        Logger2.logInfo(
            "SearchingOperationsImpl",
            "startScanning",
            "deviceId: ${DeviceIdMasker.mask(deviceId)} state: ${ErrorCodeHelpers.connectionStateName(connectionState)}"
        )

        when (connectionState - 1) {
            0, 1 -> {
                return connectDevice(deviceId, targetIds, listener)
            }

            2 -> {
                // OutOfRange
                Logger2.logInfo(
                    "SearchingOperationsImpl",
                    "startScanning",
                    "OutOfRange tag. waiting stateChangeListener"
                )
            }
        }

        // Called only when the device was not connected right away, so the timeout can remove it
        // if no signal arrives.
        triggerSelfUpdater()

        Logger2.logInfo("SearchingOperationsImpl", "startScanning", "succeeded. waiting signal..")
        return DecryptSuccess(Unit)
    }

    /**
     * Clearing every pending callback first means at most one tick is queued at a time. The chain
     * ends once the list is empty.
     */
    fun triggerSelfUpdater() {
        // 이전 예약된 작업 취소
        handler.removeCallbacksAndMessages(null)

        if (scanningDevices.isNotEmpty()) {
            // 1초 뒤 실행 예약
            handler.postDelayed({ updateScanning() }, 1000L)

        } else {
            Logger2.logInfo(
                "SearchingOperationsImpl",
                "triggerSelfUpdater",
                "No devices under scanning."
            )
        }
    }

    /** Stops searching for [deviceId]. */
    fun stopScanning(deviceId: String): DecryptSuccess<Unit> {
        Logger2.logInfo("SearchingOperationsImpl", "stopScanning", "deviceId: ${DeviceIdMasker.mask(deviceId)}")
        // The timer is not touched here. If the list is now empty, the next tick stops itself.
        scanningDevices.removeIf { it.deviceId == deviceId }
        
        return DecryptSuccess(Unit)
    }

    /** The self-updater's tick: drops the searches whose time is up and runs again while any is left. */
    private fun updateScanning() {
        val now = System.currentTimeMillis()
        // For example, startTime 10000 and duration 5000 at now 15500 gives 5500 > 5000, so the
        // entry is removed. At now 15000 it is kept, because the comparison is strict.
        scanningDevices.removeIf { now - it.startTime > it.duration }
        
        triggerSelfUpdater()
    }
}
