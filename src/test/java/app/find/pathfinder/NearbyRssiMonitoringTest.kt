package app.find.pathfinder

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.ble.model.BleMonitoringInfo
import app.ble.model.DeviceType2
import app.ble.model.MonitoringStatus
import app.coroutines.DeviceFoundHandler
import app.device.plugin.BleMonitoringController
import app.device.plugin.FmmConnectorImpl
import app.di3.AppComponent
import app.pathfinder2.PathfinderDataSource
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.domain.model.pathfinder.FmmFindDeviceModel
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.fme.plugin.FmeSupportProxy
import com.samsung.android.fme.plugin.MonitoringDevice
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * RSSI monitoring of a found GATT device (BleMonitoringController.setMonitoringTimeout through the
 * first-commit SuspendWork kind 1): once the plugin says the GATT is ready, the device asks the
 * plugin (code 12) to report its RSSI every 200 ms, and the readings the plugin sends to the given
 * callback become the device's signal state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class NearbyRssiMonitoringTest {
    private val btDevice: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
    private val monitored = CopyOnWriteArrayList<MonitoringDevice>()
    private val callbacks = CopyOnWriteArrayList<IBinder>()
    private val rssiRequests = CopyOnWriteArrayList<Pair<BluetoothDevice?, Long>>()

    /** The FME plugin: keeps the monitored devices, takes GATT connects (9) and RSSI requests (12). */
    private val plugin = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("com.samsung.android.fme.plugin.IFmeSupport")
            reply!!.writeNoException()
            when (code) {
                16 -> { monitored += data.readTypedObject(MonitoringDevice.CREATOR)!!; reply.writeInt(1) }
                3 -> reply.writeTypedList(monitored)
                4 -> { val device = data.readTypedObject(MonitoringDevice.CREATOR)!!; monitored.removeAll { it.privateId == device.privateId }; reply.writeInt(1) }
                9 -> { data.readTypedObject(BluetoothDevice.CREATOR); data.readString(); callbacks += data.readStrongBinder(); reply.writeInt(1) }
                12 -> { rssiRequests += data.readTypedObject(BluetoothDevice.CREATOR) to data.readLong(); callbacks += data.readStrongBinder(); reply.writeInt(1) }
                else -> reply.writeInt(1)
            }
            return true
        }
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun call(binder: IBinder, descriptor: String, code: Int, value: Int? = null) {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        value?.let { data.writeInt(it) }
        binder.transact(code, data, Parcel.obtain(), 0)
    }

    @Test
    fun aReadyDeviceAsksForItsRssiAndFollowsTheReadings() {
        val context = ApplicationProvider.getApplicationContext<FindApplication>()
        setUpLibraryManifests(context)
        val component = dagger.hilt.EntryPoints.get(context, AppComponent::class.java)
        val connector = component.fmmConnectorProvider.get() as FmmConnectorImpl
        connector.fmeService = FmeSupportProxy().also { it.remote = plugin }
        connector.boundState.value = true
        val controller = component.fmmControlServiceProvider.get() as BleMonitoringController
        val scanner = component.nearbyScannerProvider.get() as NearbyScanner
        val watch = FindingDeviceModel("watch-1", "Watch", null, false, null, null, DeviceType.WATCH, null,
            fmmFindDevice = FmmFindDeviceModel("watch-1", "owner-1", "Watch", DeviceOwnerType.ME).apply {
                deviceType = DeviceType.WATCH
                detailModel = DeviceDetailModel(privateIds = listOf("p1"))
            })
        val found = CopyOnWriteArrayList<PathfinderDataSource>()
        assertTrue(runBlocking { scanner.updateTracking(watch, 300L, emptySet(), DeviceFoundHandler { found += it }) }.isSuccess)

        val info = BleMonitoringController.toDeviceInfo(MonitoringDevice("YOUR_APP_ID", "00", "watch-1", "p1", "Watch", 300L, 300L, 180L))
        controller.deviceListFlow.value = listOf(BleMonitoringInfo(MonitoringStatus.FOUND, btDevice, -60, "", DeviceType2.Gatt, info))
        assertTrue("the GATT connect goes to the plugin", waitFor { callbacks.isNotEmpty() })
        val device = found.single() as NearbyDeviceFmeGatt

        call(callbacks[0], FmeGattConnectionCallback.DESCRIPTOR, 2)
        assertTrue("the ready device asks for its RSSI", waitFor { rssiRequests.isNotEmpty() })
        assertEquals(listOf(btDevice to 200L), rssiRequests)

        call(callbacks[1], FmeGattRssiCallback.DESCRIPTOR, 1, -55)
        assertEquals(-55, runBlocking { withTimeout(2000) { device.getSignalState().first() } })
        // The plugin's answer is the call's result.
        assertEquals(true, runBlocking { controller.setMonitoringTimeout(btDevice, 200L, FmeGattRssiCallback(device)) }.getOrNull())
    }
}
