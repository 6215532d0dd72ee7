/*
 * Tracks one nearby device session at a time by matching BLE monitoring entries against a
 * requested scan target. updateTracking records the target as a ScanTarget and asks the monitoring
 * controller to scan for the device's private ids. The init collectors pass every entry list to
 * updateUnderScanningDevicesByInfoList on the main thread, which builds the FindingDeviceState
 * from the first usable FOUND entry and forwards later entries to it. findingState, refCount,
 * scanTarget, scanIds and the searching flag are shared by all these paths. stopFinding undoes
 * updateTracking by lowering refCount until the session is released.
 */
package app.find.pathfinder

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ble.model.BleMonitoringInfo
import app.ble.model.GattType
import app.ble.model.MonitoringStatus
import app.ble.model.SearchNearbyDevice
import app.coroutines.DeviceFoundHandler
import app.device.plugin.BleMonitoringController
import app.find.uwb.MessagingClient
import app.log.Logger2
import app.pathfinder2.PathfinderRepository
import app.finddevice.model.NearbyConnection
import app.scan.ScanTarget
import app.sharing3.D2dRepository
import app.sharing3.DeviceRepository
import app.util.DeviceIdMasker
import app.util2.HelperUtils
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements PathfinderRepository over the device repository and the BLE monitoring controller.
 * The messaging client is read for network availability and backs the Mcf session type.
 */
class NearbyScanner(
    private val deviceRepository: DeviceRepository,
    @JvmField internal val mcfMessagingClient: MessagingClient,
    @JvmField internal val fmmSearchService: BleMonitoringController,
    private val d2dRepository: D2dRepository,
) : PathfinderRepository {

    /**
     * Active nearby device session, if any.
     */
    @JvmField internal var findingState: FindingDeviceState? = null

    /**
     * Reference count for the current [findingState]. Cleanup happens when this hits 0.
     */
    @JvmField internal var refCount: Int = 0

    /**
     * The currently requested scan target, set by [updateTracking] and cleared by
     * [stopFinding] when it matches the stopped device.
     */
    @JvmField internal var scanTarget: ScanTarget? = null

    /** When set, [startFinding] does nothing; cleared by [stopFinding]. */
    private var searching = false

    /** Set by [startFinding] to the inverse of its foreground flag; cleared by [stopFinding]. */
    private var isForeground = false

    /** Last result of [MessagingClient.isNetworkEnabled2], logged by [updateTracking]. */
    @JvmField internal var mcfAvailable = false

    /** Copy of the monitoring entries taken when a self update is scheduled. */
    private val scanResults = ArrayList<BleMonitoringInfo>()

    /** Private ids requested for scanning; requested again when the scanning power changes. */
    private val scanIds = mutableSetOf<String>()

    /**
     * Main-looper handler that carries the delayed self-update check; scheduleSelfUpdate clears
     * every callback and message on it with removeCallbacksAndMessages(null), so anything else
     * posted here would be dropped too.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Latest device list from [deviceRepository].
     */
    private val deviceListFlow: MutableStateFlow<List<DeviceModel>> =
        MutableStateFlow(value = emptyList())

    /**
     * Latest monitoring entries from [fmmSearchService].
     */
    private val cachedEntriesFlow: MutableStateFlow<List<BleMonitoringInfo>?> =
        MutableStateFlow(value = emptyList())

    /**
     * Devices of the current list that have monitoring entries.
     */
    private val liveDevices = MutableStateFlow<List<DeviceModel>?>(null)

    /**
     * Observer removed from the finding state's data when the session ends.
     */
    @JvmField internal val deviceListener: Observer<NearbyConnection> = object : Observer<NearbyConnection> {
        // Called on the main thread, as LiveData observers are. A connect notice sends a search
        // request for the session's stable id when the state is not supported, empties scanIds and
        // sets searching, so startFinding returns early afterwards. A disconnect while a session
        // exists detaches this observer and resets the session.
        override fun onChanged(value: NearbyConnection) {
            if (value.connected) {
                Logger2.logInfo("NearbyScannerFmeGatt", "onChanged", "device connected > stopMonitoring")
                // Already searching means a repeated connect notice changes nothing further; a
                // supported device keeps scanning.
                if (searching) return
                val state = findingState
                if (state != null && state.isSupported()) return
                if (state != null) {
                    // Launched on an IO scope because onChanged cannot suspend; the request may
                    // complete after the lines below have already cleared scanIds and set
                    // searching.
                    CoroutineScope(Dispatchers.IO).launch {
                        if (isForeground) isForeground = false
                        fmmSearchService.sendSearchRequest(state.stableId, "")
                    }
                }
                // With scanIds empty, later startFinding calls skip requestDeviceSearch even after
                // searching is cleared, until updateTracking adds ids again.
                scanIds.clear()
                searching = true
            } else if (findingState != null) {
                // On disconnect the session, its count and the flag are reset together.
                connectionLiveData?.removeObserver(this)
                findingState = null
                refCount = 0
                searching = false
            }
        }
    }

    /** The found device's connection that [deviceListener] observes while a session lasts. */
    @JvmField internal var connectionLiveData: LiveData<NearbyConnection>? = null

    /**
     * Re-requests monitoring for the ids already in scanIds, with flags chosen by the foreground
     * flag. It only changes the scanning power of a search that updateTracking started. For
     * example, foreground with scanIds {a, b} schedules two SearchNearbyDevice entries with
     * scanFlags 4096, while background uses 819; scanMode stays 4096 in both.
     */
    override suspend fun startFinding(
        deviceModel: FindingDeviceModel,
        isForeground: Boolean,
    ) {
        if (searching) return
        this.isForeground = !isForeground
        val mode = if (isForeground) "foreground" else "background"
        Logger2.logInfo(
            "NearbyScannerFmeGatt",
            "changeScanningPower",
            "change to $mode - scanDid:" + DeviceIdMasker.mask(
                value = deviceModel.scanDid,
                default = false,
            ) + ", hasScanIds:" + scanIds.isNotEmpty()
        )
        // Without ids there is nothing to re-schedule; scanIds is filled only by updateTracking
        // and emptied by stopFinding and by a connect notice.
        if (scanIds.isNotEmpty()) {
            // The scanning period here is a fixed 300, whatever period updateTracking used for the
            // same ids.
            requestDeviceSearch(
                appId = "YOUR_APP_ID",
                locationId = deviceModel.locationId,
                model = deviceModel,
                privateIds = scanIds,
                name = deviceModel.name,
                scanningPeriod = 300,
                notiDisplayTime = 300L,
                extraTimeForConnecting = 180L,
                scanFlags = (if (isForeground) {
                    4096
                } else {
                    819
                }),
                scanMode = 4096,
                publicAddress = deviceModel.publicAddress
            )
        }
    }

    /**
     * Returns the active [findingState] after copying its Bluetooth device and
     * UWB token into [device], or a failure when no nearby device exists yet.
     */
    override fun isDeviceFound(device: FindingDeviceModel): Result<FindingDeviceState> {
        // No id check is made, so whatever session is active is copied into the given model; the
        // addresses are masked only for the log, and the unmasked values are what get written.
        return findingState?.let { state ->
            val btDeviceAddress = state.bluetoothDevice?.address?.let { address ->
                DeviceIdMasker.mask(value = address, default = false)
            }
            val deviceTokenAddress = state.deviceAddress?.let { address ->
                DeviceIdMasker.mask(value = address, default = false)
            }
            Logger2.logInfo(
                "NearbyScannerFmeGatt",
                "monitoring",
                "btDevice : $btDeviceAddress, token : $deviceTokenAddress"
            )
            device.bluetoothDevice = state.bluetoothDevice
            device.uwbToken = state.deviceAddress
            Result.success(state)
        } ?: Result.failure(Exception("no nearby device created yet"))
    }

    /**
     * Decrements [refCount] and releases [findingState] when it reaches zero,
     * clears the scan target when it matches [deviceModel], and asks the search
     * service to stop when no session remains.
     */
    override suspend fun stopFinding(deviceModel: FindingDeviceModel, byTimeout: Boolean) {
        Logger2.logInfo(
            "NearbyScannerFmeGatt",
            "stopScanning",
            "scanDid : " + DeviceIdMasker.mask(
                value = deviceModel.scanDid,
                default = false
            ) + ", byTimeout : " + byTimeout,
        )

        // The count only drops while a session exists. createNearbyDevice starts it at 1, and each
        // updateTracking call whose scanDid equals the session's stable id adds one. For example,
        // one such call gives 2: the first stop leaves 1 and keeps the session, and the second
        // reaches 0 and releases it.
        findingState?.let { state ->
            HelperUtils.logFormattedInt(
                "refCount :",
                "NearbyScannerFmeGatt",
                "resetToDefault",
                refCount
            )
            --refCount
            if (refCount == 0) {
                // Releasing detaches deviceListener first, then calls startPathFinding on the
                // state and finally clears findingState; connectionLiveData keeps pointing at the
                // old LiveData.
                connectionLiveData?.removeObserver(deviceListener)
                state.startPathFinding()
                findingState = null
            }
        }
        // The target is cleared only when it has the same scanDid, so stopping an older device
        // does not cancel a newer request. Clearing it also empties scanIds and resets both flags,
        // so startFinding can run again for the next target.
        scanTarget?.let { target ->
            if (target.device.scanDid == deviceModel.scanDid) {
                Logger2.logInfo(
                    "NearbyScannerFmeGatt",
                    "resetToDefault",
                    "resetting target",
                )
                scanTarget = null
                scanIds.clear()
                searching = false
                isForeground = false
            } else {
                Logger2.logInfo(
                    "NearbyScannerFmeGatt",
                    "resetToDefault",
                    "target is different skp resetting target",
                )
            }
        }
        // The search request for the given scanDid is sent only when no session remains, whether
        // it was just released or never existed; while other holders keep refCount above zero,
        // nothing is sent.
        findingState ?: run {
            fmmSearchService.sendSearchRequest(
                deviceModel.scanDid,
                ""
            )
        }
    }

    /**
     * Returns the subset of [devices] that have a cached monitoring entry whose
     * end-time is in the future and none of whose entries is notified.
     */
    private fun filterActiveDevices(devices: List<DeviceModel>?): List<DeviceModel> {
        val currentTime = System.currentTimeMillis()
        val list = mutableListOf<DeviceModel>()
        // A null cache list leaves every device out.
        devices?.forEach { device ->
            cachedEntriesFlow.value?.apply {
                val deviceInMonitoring = filter {
                    // Only unexpired entries are kept, and the notified check below looks at those
                    // alone. monitoringTime is in seconds: with now = 10_000 ms, an entry started
                    // at 5_000 with 8 s ends at 13_000 and counts, while one with 4 s ends at
                    // 9_000 and is ignored.
                    it.info.deviceId == device.hashId && ((it.info.startMonitoringTime + it.info.monitoringTime * 1000) > currentTime)
                }
                if (deviceInMonitoring.isNotEmpty() && deviceInMonitoring.all { !it.info.isNotified }) {
                    list += device
                }
            }
        }
        return list
    }

    /**
     * Schedules monitoring of [privateIds] for [model] with [fmmSearchService].
     */
    private suspend fun requestDeviceSearch(
        appId: String,
        locationId: String,
        model: FindingDeviceModel,
        privateIds: Set<String>,
        name: String,
        scanningPeriod: Long,
        notiDisplayTime: Long,
        extraTimeForConnecting: Long,
        scanFlags: Int,
        scanMode: Int,
        publicAddress: String?,
    ) =
        fmmSearchService.scheduleMonitoring(
            searchNearbyDevices = privateIds.map { privateId ->
                SearchNearbyDevice(
                    appId,
                    locationId,
                    model.fmmFindDevice?.hashId ?: model.deviceId,
                    privateId,
                    name,
                    0L,
                    scanningPeriod,
                    false,
                    notiDisplayTime,
                    extraTimeForConnecting,
                    null
                )
            },
            scanFlags = scanFlags,
            scanMode = scanMode,
            mdpPublicAddress = publicAddress
        )

    /**
     * Cancels any pending self update and, when [devices] is not empty, copies
     * the monitoring entries and schedules a check after one second.
     */
    private fun scheduleSelfUpdate(devices: List<DeviceModel>) {
        // Every call replaces the pending check, so only the latest device list is checked one
        // second later.
        handler.removeCallbacksAndMessages(null)
        if (devices.isNotEmpty()) {
            // The entries are copied now, so the delayed check compares against the snapshot taken
            // when it was scheduled, not against entries that arrive during that second.
            scanResults.clear()
            cachedEntriesFlow.value?.let { scanResults.addAll(it) }
            // After 1000 ms it only logs a warning for each device with no entry in the snapshot;
            // it changes no state.
            handler.postDelayed({
                devices.forEach { deviceModel ->
                    if (scanResults.none { it.info.deviceId == deviceModel.hashId }) {
                        Logger2.logWarning(
                            "NearbyScannerFmeGatt",
                            "triggerSelfUpdater",
                            "nearby scan not found for deviceId : " + DeviceIdMasker.mask(
                                value = deviceModel.hashId,
                                default = false
                            )
                        )
                    }
                }
            }, 1000)
        } else {
            Logger2.logInfo(
                "NearbyScannerFmeGatt",
                "triggerSelfUpdater",
                " no devices under scanning"
            )
        }
    }

    /**
     * Handles three cases in order: the requested scanDid already has a session; the device
     * already appears in liveDevices; or a fresh scan built from the model's private ids. The
     * result is the monitoring end time in milliseconds, taken from the matching cache entry or
     * else now plus scanningPeriod seconds. Each return path leaves a new scanTarget whose handler
     * is told when the device is found.
     */
    override suspend fun updateTracking(
        deviceModel: FindingDeviceModel,
        scanningPeriod: Long,
        scaningTokens: Set<String>,
        callback: DeviceFoundHandler,
    ): Result<Long> {
        // Read again on every call; createNearbyDevice later uses it to choose between the Mcf and
        // GATT sessions for an Mcf entry.
        this.mcfAvailable = mcfMessagingClient.isNetworkEnabled2()
        val did = DeviceIdMasker.mask(value = deviceModel.deviceId, default = false)
        Logger2.logInfo(
            "NearbyScannerFmeGatt",
            "startScanning",
            "did : ($did, period :$scanningPeriod), MCF - $mcfAvailable"
        )
        // For the same device the existing session is shared rather than rebuilt. The count goes
        // up and the new target is marked active at once, so updateUnderScanningDevicesByInfoList
        // forwards entries to the session instead of creating a second device.
        findingState?.let { state ->
            if (deviceModel.scanDid == state.stableId) {
                HelperUtils.logFormattedInt(
                    "has a device already found refCount: ",
                    "NearbyScannerFmeGatt",
                    "startScanning",
                    refCount
                )
                ++refCount
                this.scanTarget = ScanTarget(
                    listener = callback,
                    device = deviceModel,
                    d2dDeviceModel = deviceModel.fmmFindDevice?.let { fmmDevice ->
                        if (deviceModel.deviceType == DeviceType.BUDS) {
                            fmmDevice.d2dDeviceModel
                        } else {
                            null
                        }
                    }
                ).apply { isActive = true }
                // The handler gets the existing state before this call returns, without waiting
                // for a new entry.
                callback.onDeviceFound(state)
                return Result.success(
                    getScanExpiryTime(
                        scanningPeriod = scanningPeriod,
                        scanDid = deviceModel.scanDid,
                        cache = cachedEntriesFlow.value
                    )
                )
            } else {
                Logger2.logInfo(
                    "NearbyScannerFmeGatt",
                    "startScanning",
                    StringBuilder()
                        .append("another device is on connecting. old: ")
                        .append(
                            DeviceIdMasker.mask(
                                value = state.deviceModel.scanDid,
                                default = false
                            )
                        )
                        .append(", new : ")
                        .append(DeviceIdMasker.mask(value = deviceModel.scanDid, default = false))
                        .toString(),
                )
                // A session for another device is torn down before the new request: the count is
                // reset, a search request is sent for the old stable id, the observer is detached
                // and startPathFinding is called on the old state. Execution then continues into
                // the cases below.
                findingState = null
                refCount = 0
                fmmSearchService.sendSearchRequest(state.stableId, "")
                connectionLiveData?.removeObserver(deviceListener)
                state.startPathFinding()
            }
        }
        // liveDevices holds the repository's devices that have any cache entry, so a match means
        // the controller already has an entry for this scanDid.
        val targetDevice = liveDevices.value?.find { deviceModel.scanDid == it.hashId }

        if (targetDevice != null) {
            Logger2.logInfo(
                "NearbyScannerFmeGatt",
                "startScanning",
                "already on scanning in background"
            )
            // This target starts inactive, so the next usable FOUND entry for scanDid creates the
            // session.
            this.scanTarget = ScanTarget(
                listener = callback,
                device = deviceModel,
                d2dDeviceModel = if (deviceModel.deviceType == DeviceType.BUDS) {
                    deviceModel.fmmFindDevice?.d2dDeviceModel
                } else {
                    null
                }
            )
            // The private ids are taken from the cached entries, not from the model. They are also
            // added to scanIds so startFinding can re-request them. With a null cache the set is
            // empty, and scheduleMonitoring is called with no devices.
            val matchingEntries = cachedEntriesFlow.value?.filter { it.info.deviceId == targetDevice.hashId }
            val matchingPrivateIds = matchingEntries?.map { it.info.privateId }?.toSet()
            val targetScanIds = matchingPrivateIds ?: setOf()
            this.scanIds.addAll(targetScanIds)
            // A failure here returns without calling stopFinding, so the target and the added
            // scanIds stay set.
            val backgroundResult = requestDeviceSearch("YOUR_APP_ID", deviceModel.locationId, deviceModel, targetScanIds, deviceModel.name, scanningPeriod, 300L, 180L, 4096, 4096, deviceModel.publicAddress)
            if (backgroundResult.isFailure) return Result.failure(Exception("searchBleDevice failed"))
            return Result.success(
                getScanExpiryTime(
                    scanningPeriod = scanningPeriod,
                    scanDid = deviceModel.scanDid,
                    cache = cachedEntriesFlow.value
                )
            )
        }
        // This request is sent before the new target is set and before the private ids are known.
        fmmSearchService.sendSearchRequest(deviceModel.scanDid, "")
        scanTarget = ScanTarget(
            listener = callback,
            device = deviceModel,
            d2dDeviceModel = if (deviceModel.deviceType == DeviceType.BUDS) {
                deviceModel.fmmFindDevice?.d2dDeviceModel
            } else {
                null
            }
        )
        // Local set that shadows the scanIds field; its ids are copied into the field only when
        // the request is about to be sent.
        val scanIds = mutableSetOf<String>()
        // Without fmmFindDevice no ids are gathered, so the call fails below with scanIds empty.
        deviceModel.fmmFindDevice?.let { fmmFindDevice ->
            fmmFindDevice.detailModel?.privateIds?.let { privateIds ->
                Logger2.logInfo(
                    "NearbyScannerFmeGatt",
                    "startScanning",
                    "privateIds : ${privateIds.map { DeviceIdMasker.mask(it) }}"
                )
                // findingUnit 0 takes every private id; otherwise it is a bit mask over their
                // positions. For example, findingUnit 5 (binary 101) with ids [a, b, c] keeps a
                // and c, because bits 0 and 2 are set.
                if (fmmFindDevice.findingUnit == 0) {
                    scanIds.addAll(privateIds)
                } else {
                    privateIds.forEachIndexed { i, privateId ->
                        if ((1 shl i) and fmmFindDevice.findingUnit >= 1) {
                            scanIds.add(privateId)
                        }
                    }
                }
            }
            // Phones, tablets and PCs also get ids from the repository's beacon request, added to
            // any from the detail model; other types use the detail model alone.
            if (deviceModel.deviceType == DeviceType.PHONE || deviceModel.deviceType == DeviceType.TAB || deviceModel.deviceType == DeviceType.PC) {
                val onlinePrivateIds = deviceRepository.requestBeacon(
                    deviceId = deviceModel.deviceId,
                    userId = fmmFindDevice.userId,
                    targetDeviceId = fmmFindDevice.requestFrom
                )
                Logger2.logInfo(
                    "NearbyScannerFmeGatt",
                    "startScanning",
                    "onlineIds : ${onlinePrivateIds.map { DeviceIdMasker.mask(it) }}"
                )
                scanIds += onlinePrivateIds
            }
        }
        // The failure leaves the new scanTarget and the search request sent above in place.
        if (scanIds.isEmpty()) {
            Logger2.logWarning(
                "NearbyScannerFmeGatt",
                "startScanning",
                "scanIds are empty"
            )
            return Result.failure(Exception("scanIds empty"))
        }
        if (scanTarget != null) {
            Logger2.logInfo(
                "NearbyScannerFmeGatt",
                "startScanning",
                "scanIds : ${scanIds.map { DeviceIdMasker.mask(it) }}"
            )
            this.scanIds.addAll(scanIds)
            val searchResult = requestDeviceSearch(
                appId = "YOUR_APP_ID",
                locationId = deviceModel.locationId,
                model = deviceModel,
                privateIds = scanIds,
                name = deviceModel.name,
                scanningPeriod = scanningPeriod,
                notiDisplayTime = 300L,
                extraTimeForConnecting = 180L,
                scanFlags = 4096,
                scanMode = 4096,
                publicAddress = deviceModel.publicAddress
            )
            if (searchResult.isSuccess) {
                Logger2.logInfo(
                    "NearbyScannerFmeGatt",
                    "startScanning",
                    "request success. waiting signal"
                )
                // The expiry comes from the list returned by scheduleMonitoring, falling back to
                // now plus scanningPeriod seconds when that list has no entry for scanDid.
                return Result.success(
                    getScanExpiryTime(
                        scanningPeriod = scanningPeriod,
                        scanDid = deviceModel.scanDid,
                        cache = searchResult.getOrNull()
                    )
                )
            } else {
                Logger2.logWarning(
                    "NearbyScannerFmeGatt",
                    "startScanning",
                    "request failed"
                )
                // stopFinding clears this target, since it has the same scanDid. It also empties
                // every id in scanIds, resets the flags and, with no session, sends a search
                // request for scanDid.
                stopFinding(deviceModel = deviceModel, byTimeout = false)
                return Result.failure(Exception("searchBleDevice failed"))
            }
        } else return Result.success(Long.MAX_VALUE)
    }

    /**
     * The found path: the first FOUND entry of the scan target (by its scanDid) or of the found
     * device (by its stable id) whose GATT type is known and which carries a BT device. While the
     * target waits, the found device is created for it; afterwards the entries feed the found
     * device.
     */
    private fun updateUnderScanningDevicesByInfoList(entries: List<BleMonitoringInfo>) {
        if (entries.isEmpty()) return
        val targetModel = scanTarget?.takeIf { !it.isActive }?.device
        Logger2.logInfo(
            "NearbyScannerFmeGatt",
            "updateUnderScanningDevicesByInfoList",
            "finding scanDid : " + targetModel?.scanDid?.takeLast(8) + " in list - " + entries
        )
        // The target is read again for each entry, as it can be handled while the list is read.
        val found = entries.firstOrNull { entry ->
            val currentModel = scanTarget?.takeIf { !it.isActive }?.device
            (entry.info.deviceId == currentModel?.scanDid || entry.info.deviceId == findingState?.stableId) &&
                entry.status == MonitoringStatus.FOUND && entry.gattType != GattType.Undetermined && entry.btDevice != null
        } ?: return
        // Any usable entry clears searching, so startFinding is no longer blocked.
        if (searching) searching = false
        val target = scanTarget
        // An inactive target means nothing has been created for it yet. Once createNearbyDevice
        // marks it active, later entries go to the session through sendCommand, and nothing
        // happens when no session exists.
        if (target != null && !target.isActive) {
            createNearbyDevice(found)
        } else {
            findingState?.sendCommand(found)
        }
    }

    /**
     * Creates the found device by its GATT type, follows its connection with [deviceListener],
     * hands it to the target's handler and marks the target handled.
     */
    private fun createNearbyDevice(info: BleMonitoringInfo) {
        // Throws IllegalStateException when the target is missing or already active at this point.
        val device = checkNotNull(scanTarget?.takeIf { !it.isActive }?.device)
        Logger2.logInfo("NearbyScannerFmeGatt", "createNearbyDevice", "type: " + info.gattType + ", supportMcf : " + mcfAvailable)
        // Gatt and GattSecure differ only in the flag passed to NearbyDeviceFmeGatt. Undetermined
        // never reaches here because the caller excludes it, so the else branch takes the
        // remaining types.
        val nearbyDevice: FindingDeviceState = when (info.gattType) {
            GattType.Gatt -> NearbyDeviceFmeGatt(device, fmmSearchService, false)
            GattType.GattSecure -> NearbyDeviceFmeGatt(device, fmmSearchService, true)
            // Over MCF when it is available, else over GATT.
            GattType.Mcf -> if (mcfAvailable) NearbyDeviceMcf(device, mcfMessagingClient) else NearbyDeviceFmeGatt(device, fmmSearchService, false)
            else -> NoGattPathFinder(device)
        }
        Logger2.logInfo("NearbyScannerFmeGatt", "updateUnderScanningDevicesByInfoList", "createNearbyDevice : $nearbyDevice")
        // The listener is attached before the first event, so it sees the state that event makes.
        @Suppress("UNCHECKED_CAST")
        val connection = FlowLiveData(nearbyDevice.trackingState as kotlinx.coroutines.flow.StateFlow<NearbyConnection>)
        // observeForever has no lifecycle, so the observer stays attached until stopFinding, the
        // device switch in updateTracking or a disconnect notice removes it.
        connection.observeForever(deviceListener)
        connectionLiveData = connection
        // The session starts with one holder, the target that caused it.
        findingState = nearbyDevice
        refCount = 1
        // The new device receives the entry that found it before the handler is called, so the
        // handler gets a device that has already seen it.
        nearbyDevice.onEvent(info)
        // Marking the target active only after the handler has been called switches later entries
        // to sendCommand.
        checkNotNull(scanTarget?.listener).onDeviceFound(nearbyDevice)
        scanTarget?.isActive = true
    }

    companion object {
        /**
         * Returns the end time in milliseconds of the first entry for scanDid, its start plus
         * monitoringTime seconds; with no such entry or a null list it returns now plus
         * scanningPeriod seconds. For example, start 1_000_000 with monitoringTime 300 gives
         * 1_300_000, and with no entry a scanningPeriod of 60 gives now + 60_000.
         */
        fun getScanExpiryTime(
            scanningPeriod: Long,
            scanDid: String,
            cache: List<BleMonitoringInfo>?,
        ): Long =
            cache?.find { it.info.deviceId == scanDid }?.run {
                info.startMonitoringTime + info.monitoringTime * 1000
            } ?: (System.currentTimeMillis() + (scanningPeriod * 1000))
    }

    /**
     * Starts four collectors on new IO scopes at construction. The repository list and the
     * controller's entries each fill a StateFlow, the two are combined into liveDevices, and
     * liveDevices drives the self-update check. Both flows start from empty lists, so combine
     * first sets liveDevices to an empty list rather than leaving it null.
     */
    init {
        CoroutineScope(context = Dispatchers.IO).launch {
            deviceListFlow.combine(cachedEntriesFlow) { deviceList, entries ->
                deviceList to entries
            }.collect {
                val deviceListEx = it.first
                // A device is live when its hashId appears as a deviceId in any entry, notified or
                // expired alike; the narrower check is filterActiveDevices. For example, entries
                // for h1 and h3 with a list [h1, h2, h3] give [h1, h3].
                val assistantNotifyingDeviceHashIds = it.second.orEmpty().map { entry ->
                    entry.info.deviceId
                }.toSet()
                val devices = mutableListOf<DeviceModel>().apply {
                    deviceListEx.forEach { deviceModel ->
                        if (deviceModel.hashId in assistantNotifyingDeviceHashIds) {
                            add(deviceModel)
                        }
                    }
                }
                liveDevices.value = devices
            }
        }
        CoroutineScope(context = Dispatchers.IO).launch {
            deviceRepository.observeDevices().collect { deviceList ->
                deviceListFlow.value = deviceList
            }
        }
        CoroutineScope(context = Dispatchers.IO).launch {
            // Each emission updates the cache before the main-thread matching. Collection waits
            // for that step to finish before it takes the next emission.
            fmmSearchService.deviceListFlow.collect {
                cachedEntriesFlow.value = it
                // On the main thread, as the found device's listeners are (not through [handler],
                // whose callbacks each self update removes).
                withContext(Dispatchers.Main) { updateUnderScanningDevicesByInfoList(it) }
            }
        }
        // filterNotNull skips only the initial null. After that every list, even an empty one,
        // reaches scheduleSelfUpdate, which cancels any pending check when the list is empty.
        CoroutineScope(context = Dispatchers.IO).launch {
            liveDevices
                .filterNotNull()
                .collect { devices ->
                    val scanningDevices = filterActiveDevices(devices = devices)
                    withContext(Dispatchers.Main) { scheduleSelfUpdate(devices = scanningDevices) }
                }
        }
    }
}
