/*
 * Checks how DeviceStateResolver turns the finding types of a device's components into an
 * OfflineOption for a hash id: E2E wins even beside OFFLINE, OFFLINE alone gives On, and an
 * unknown hash id or an empty finding type gives Off. Devices feeds a fixed list through its
 * d2dDevices flow, and resolve builds the resolver over it with a current-device service on the
 * Robolectric application, then runs resolveState blocking with false as its second argument.
 */
package com.samsung.android.app.find.domain.usecase.settings

import app.ble.model.EncryptionKeys
import app.device.plugin.FmmConnectorImpl
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.sharing3.D2dRepository
import com.samsung.android.app.find.core.model.device.D2dComponent
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.model.OfflineOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceStateResolverTest {

    /**
     * Only d2dDevices carries data; setFindingOption answers success(false) and getD2dDevice
     * answers null.
     */
    private class Devices(list: List<D2dDeviceModel>) : D2dRepository {
        override val d2dDevices: StateFlow<List<D2dDeviceModel>> = MutableStateFlow(list)
        override suspend fun setFindingOption(hashId: String, fmid: String, automationId: Int, enable: Boolean, encryptionKeys: EncryptionKeys?) =
            Result.success(false)
        override suspend fun getD2dDevice(deviceHashId: String, deviceType: DeviceType): D2dDeviceModel? = null
    }

    /**
     * A BUDS device with id "id-" plus the hash id and one connected component per finding type,
     * so device("h2", "") has one component whose type is empty.
     */
    private fun device(hashId: String, vararg findingTypes: String) =
        D2dDeviceModel("id-$hashId", hashId, DeviceType.BUDS, findingTypes.map { D2dComponent(connected = true, findingType = it) })

    private fun resolve(hashId: String, vararg devices: D2dDeviceModel): OfflineOption? {
        val service = FmmCurrentDeviceServiceImpl(FmmConnectorImpl(RuntimeEnvironment.getApplication()))
        return runBlocking { DeviceStateResolver(Devices(devices.toList()), service).resolveState(hashId, false) }
    }

    @Test
    fun encryptionWinsOverOfflineFinding() {
        assertEquals(OfflineOption.E2e, resolve("h1", device("h1", "OFFLINE", "E2E")))
    }

    @Test
    fun offlineFindingGivesOnAndUnknownDeviceGivesOff() {
        val buds = device("h1", "OFFLINE")
        assertEquals(OfflineOption.On, resolve("h1", buds))
        // "other" matches no device's hash id.
        assertEquals(OfflineOption.Off, resolve("other", buds))
        assertEquals(OfflineOption.Off, resolve("h2", device("h2", "")))
    }
}
