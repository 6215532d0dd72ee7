package com.samsung.android.app.find.domain.usecase.settings

import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.sharing3.D2dRepository
import com.samsung.android.app.find.domain.model.OfflineOption

/**
 * Works out the offline finding state of either the current device or a device known to the device
 * list repository. (The Kotlin form of DeviceStateResolver.java, whose resolveState callers call as
 * a suspend function.)
 */
class DeviceStateResolver(
    val deviceListRepository: D2dRepository,
    val settingsStore: FmmCurrentDeviceServiceImpl,
) {

    /**
     * The current device's state comes from settings; any other device is looked up by hash id in
     * the repository's current device list.
     */
    suspend fun resolveState(hashId: String, isCurrentDevice: Boolean): OfflineOption? {
        if (isCurrentDevice) {
            return settingsStore.getCurrentDeviceOfflineFinding()
        }
        // Reads a snapshot of the device list at call time; devices added later are not seen.
        // The first device whose hash id matches wins; duplicates after it are ignored.
        val d2dDeviceModel = deviceListRepository.d2dDevices.value.firstOrNull { it.hashId == hashId }
        // Encryption takes priority, so an encrypted device reports E2e even when offline finding
        // is also on.
        if (d2dDeviceModel != null && d2dDeviceModel.encryptState) {
            return OfflineOption.E2e
        }
        // An unknown hash id gives Off rather than an error.
        if (!(d2dDeviceModel != null && d2dDeviceModel.offlineFindState)) {
            return OfflineOption.Off
        }
        return OfflineOption.On
    }
}
