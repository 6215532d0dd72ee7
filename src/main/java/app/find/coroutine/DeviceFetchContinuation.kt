/*
 * Routes each device id reported by the notifier to onDeviceUpdated, and refreshes the device list
 * once the provider is active.
 */
package app.find.coroutine

import com.samsung.android.sdk.find.internal.entity.StDevice
import logging.LogUtil
import response.DecryptResult
import util.AckSender

internal suspend fun StDeviceResourceProviderImpl.registerNotifier() {
    notifierLazy.value.register("StDeviceResourceProviderImpl")
    notifierLazy.value.observe { deviceId -> onDeviceUpdated(deviceId) }
}

internal suspend fun StDeviceResourceProviderImpl.getDevices(): DecryptResult<List<StDevice>> {
    // The list is always empty, so the log shows no ids and refreshDevices receives an empty list.
    val deviceIds = emptyList<String>()
    LogUtil.info("StDeviceResourceProviderImpl", "getDevices", "deviceIds: " + deviceIds.map { AckSender.mask(it) } + ", ignoreCache: true")
    awaitActive()
    return refreshDevices(deviceIds)
}
