/*
 * Keeps an in-memory list of D2dDeviceModel in a StateFlow and keeps it current from the wearable
 * service. Construction launches three IO coroutines: one seeds the list, one applies SCS
 * connection changes, and one replaces a cached device when the service pushes an update.
 * getD2dDevice answers from the cache first; otherwise it fetches from the service, converts the
 * result with refreshDevice, appends it and starts status monitoring. refreshDevice merges service
 * data with the local database record and reports presence to PresenceRepository when connection
 * state changed. setFindingOption registers a key pair, then re-fetches the device to refresh its
 * cached entry.
 */
package app.find.repository

import app.ble.model.D2dDevice
import app.ble.model.EncryptionKeys
import app.cache.AppPreferences
import app.data.local.MigrationMarker
import app.device.plugin.FmmWearableService
import app.log.Logger2 as Logger
import app.sharing3.D2dRepository
import app.sharing3.PresenceRepository
import app.util.mask
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.D2dComponent
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.PresenceSource
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.PresenceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * appPreferences is a plain constructor parameter, not a property, so only the init block can read
 * it.
 */
internal class D2dRepositoryImpl(
    private val localDataSource: MigrationMarker,
    internal val fmmWearableService: FmmWearableService,
    appPreferences: AppPreferences,
    private val presenceRepository: PresenceRepository,
) : D2dRepository {

    /**
     * Only getD2dDevice adds entries, and it skips a hashId already present; every other path only
     * replaces existing entries, so each hashId appears at most once.
     */
    override val d2dDevices = MutableStateFlow<List<D2dDeviceModel>>(emptyList())

    init {
        with(CoroutineScope(Dispatchers.IO)) {
            launch {
                // Stored hash IDs are refreshed with their stored types, which are matched to the
                // IDs by list index.
                if (appPreferences.getD2dHashIdList().isNotEmpty()) {
                    refreshDevices(appPreferences.getD2dHashIdList(), appPreferences.getD2dDeviceTypeList())
                } else {
                    // With nothing stored, the hash IDs come from the service and each type is
                    // derived from the ID itself; getD2dDevice also fetches and caches each
                    // device.
                    fmmWearableService.getD2dHashIdList().run {
                        if (isNullOrEmpty()) return@run
                        forEach { deviceId ->
                            getD2dDevice(deviceId, DeviceType.getDeviceType(deviceId).let {
                                DeviceType.valueOf(it)
                            })?.run {
                                // Only devices with at least one component not NOT_REGISTERED are
                                // persisted, so the next start takes the preferences branch; the
                                // others stay cached but unsaved.
                                if (components.any { component -> component.status != D2dStatus.NOT_REGISTERED }) {
                                    appPreferences.appendD2dDevice(hashId, type)
                                    Logger.logDebug(TAG, "initialization", "type: $type")
                                }
                            }
                        }
                    }
                }
            }

            launch {
                // A status event must match both deviceId and hashId, and it sets the same
                // isScsConnected on every component of that device; no presence update follows.
                fmmWearableService.d2dStatusChangeFlow.collect { status ->
                    d2dDevices.update { currentList ->
                        currentList.map { item ->
                            if (item.deviceId == status.deviceId && item.hashId == status.hashId) {
                                item.copy(components = item.components.map { component ->
                                    component.copy(
                                        isScsConnected = status.isScsConnected
                                    )
                                })
                            } else {
                                item
                            }
                        }
                    }
                }
            }

            launch {
                // Pushed updates only replace devices already in the list, and an unknown hashId
                // is dropped. update can rerun its lambda if another writer changed the list, so
                // the presence report inside refreshDevice may repeat.
                fmmWearableService.d2dDeviceUpdateFlow.collect { device ->
                    val hashId = device.hashId

                    d2dDevices.update { currentList ->
                        currentList.map {
                            if (it.hashId == hashId) {
                                val deviceModel = refreshDevice(device, it)
                                Logger.logDebug(TAG, "onD2dDeviceUpdated", "deviceModel: $deviceModel")
                                deviceModel
                            } else {
                                it
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * deviceId comes from the existing model, else from the local record with the same hashId,
     * else the empty string. type comes only from the local record and is null without one.
     */
    private fun refreshDevice(
        device: D2dDevice,
        existingDevice: D2dDeviceModel? = null,
    ): D2dDeviceModel {
        val localDevice = localDataSource.devices.find { it.hashId == device.hashId }
        val deviceId = existingDevice?.deviceId ?: localDevice?.deviceId ?: ""
        val hashId = device.hashId
        val components = device.components
        val type = localDevice?.deviceType?.let { deviceType ->
            DeviceType.valueOf(DeviceType.getDeviceType(deviceType, localDevice.subType))
        }
        val deviceComponents = components.map { component ->
            D2dComponent(
                connected = component.connected,
                status = component.status.toStatusString(),
                battery = component.battery,
                findingType = component.findingType,
                isScsConnected = component.isScsConnected,
                inCradlePart = component.inCradlePart?.let {
                    // An empty inCradlePart string maps to null instead of going through
                    // safeValueOf, and null stays null.
                    if (it.isNotEmpty()) {
                        ComponentType.safeValueOf(it)
                    } else {
                        null
                    }
                }
            )
        }
        return D2dDeviceModel(
            deviceId = deviceId,
            hashId = hashId,
            type = type,
            components = deviceComponents
        ).apply {
            // A new device has no previous state, so it counts as changed and always reports
            // presence. Otherwise zip pairs components by index and stops at the shorter list. For
            // example, [true,false] to [true,true] counts as changed, while [true] to [true,false]
            // compares only the first pair and does not.
            isConnectedChanged = true
            existingDevice?.let { existing ->
                isConnectedChanged = existing.components.zip(components).any { (before, now) ->
                    before.connected != now.connected
                }
            }
            if (isConnectedChanged) {
                // Each new component yields ONLINE when connected and OFFLINE otherwise;
                // existingDevice is passed so the presence side can decide whether an OFFLINE can
                // be believed.
                presenceRepository.updatePresence(
                    deviceId,
                    components.map { if (it.connected) PresenceType.ONLINE else PresenceType.OFFLINE },
                    PresenceSource.FMM,
                    existingDevice
                )
            }
        }
    }

    /**
     * On success, logs the masked hashId and optionally starts status monitoring; a failure passes
     * through untouched.
     */
    private suspend fun fetchD2dDevice(
        hashId: String,
        deviceType: DeviceType,
        startMonitoring: Boolean
    ): Result<D2dDevice> = fmmWearableService.getD2dDevice(
        hashId = hashId,
        type = deviceType.type,
    ).onSuccess {
        Logger.logInfo(TAG, "fetchD2dDevice", "Success - hashId: ${hashId.mask()}")
        if (startMonitoring) {
            fmmWearableService.startStatusChangeMonitoring(hashId, deviceType.type)
        }
    }

    /**
     * A cached hit returns without any service call, so the deviceType argument only matters on a
     * miss.
     */
    override suspend fun getD2dDevice(hashId: String, deviceType: DeviceType): D2dDeviceModel? {
        d2dDevices.value.firstOrNull { it.hashId == hashId }?.let {
            return it
        }

        // A failed fetch yields null. The update re-checks the hashId because another coroutine
        // may have added it since the cache check; the freshly built model is returned even when
        // it was not inserted.
        return fetchD2dDevice(hashId, deviceType, true).fold(
            onSuccess = { device ->
                val d2dDevice = refreshDevice(device)
                d2dDevices.update { currentList ->
                    if (currentList.any { it.hashId == d2dDevice.hashId }) currentList else currentList + d2dDevice
                }

                d2dDevice
            },
            onFailure = {
                null
            }
        )
    }

    /**
     * After a successful registration, the device is re-fetched with its cached type and its entry
     * is replaced through refreshDevice, so presence is compared with the previous component
     * states. A failed re-fetch is ignored, and the returned Result is the registration's.
     */
    override suspend fun setFindingOption(
        hashId: String,
        fmid: String,
        automationId: Int,
        enable: Boolean,
        encryptionKeys: EncryptionKeys?,
    ): Result<Boolean> =
        fmmWearableService.registerKeyPair(hashId, fmid, automationId, enable, encryptionKeys).map { it as Boolean }.onSuccess {
            d2dDevices.value.firstOrNull { it.hashId == hashId }?.run {
                type?.let {
                    fmmWearableService.getD2dDevice(
                        hashId = hashId,
                        type = it.type,
                    ).onSuccess { d2dDevice ->
                        d2dDevices.update { oldList ->
                            oldList.map { oldDevice ->
                                if (oldDevice.hashId == d2dDevice.hashId) {
                                    refreshDevice(d2dDevice, oldDevice)
                                } else {
                                    oldDevice
                                }
                            }
                        }
                    }
                } ?: run {
                    Logger.logError(TAG, "setFindingOption", "This d2d device type is null - hashId : ${hashId.mask()}")
                }
            } ?: run {
                Logger.logError(TAG, "setFindingOption", "Not found in d2dList - hashId : ${hashId.mask()}, it could be current device")
            }
        }.also {
            // Only 2 and 3 get their own labels; every other automationId is logged as remote
            // control.
            val automationIdStr = when (automationId) {
                2 -> "Offline finding"
                3 -> "E2e"
                else -> "Remote control"
            }
            val successOrfail = if (it.isSuccess) "Success" else "Fail"
            Logger.logInfo(TAG, "setFindingOption", "[$automationIdStr] - $successOrfail to be $enable about ${hashId.mask()}")
        }

    /**
     * Returns at once: a single new IO coroutine fetches the devices one by one. A stored type is
     * normalised through getDeviceType(name, ""), and a missing index or null type falls back to
     * the hashId. For example, three IDs with two types use the hashId for the third.
     */
    fun refreshDevices(
        hashIdList: List<String>,
        deviceType: List<DeviceType?>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            hashIdList.forEachIndexed { index, hashId ->
                getD2dDevice(hashId, deviceType.getOrNull(index)?.let {
                    DeviceType.valueOf(DeviceType.getDeviceType(it.name, ""))
                } ?: DeviceType.getDeviceType(hashId).let { type ->
                    DeviceType.valueOf(type)
                })
            }
        }
    }

    companion object {
        private const val TAG = "D2dRepositoryImpl"
    }
}
