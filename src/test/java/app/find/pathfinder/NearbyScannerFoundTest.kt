package app.find.pathfinder

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.ble.model.BleMonitoringInfo
import app.ble.model.GattType
import app.ble.model.MonitoringStatus
import app.coroutines.DeviceFoundHandler
import app.device.plugin.BleMonitoringController
import app.device.plugin.FmmConnectorImpl
import app.di3.AppComponent
import app.finddevice.model.NearbyConnection
import app.find.uwb.McfClientBase
import app.find.uwb.McfMessageCallbackImpl
import app.pathfinder2.PathfinderDataSource
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.domain.model.pathfinder.FmmFindDeviceModel
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import com.samsung.android.fme.plugin.FmeSupportProxy
import com.samsung.android.fme.plugin.MonitoringDevice
import com.samsung.android.mcf.McfDevice
import com.samsung.android.mcf.McfSubscriber
import com.samsung.android.mcf.common.Feature
import com.samsung.android.mcf.messaging.McfMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The nearby scanner (the finder's path for phones and wearables), on the app's own DI with an FME
 * plugin bound: the device it scans for is found when the plugin reports it FOUND, and is then
 * created by its GATT type, connected and followed (its RSSI, asked of the plugin through the first-commit
 * SuspendWork kind 1). With MCF available, an MCF tag is found over its MCF messaging session instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class NearbyScannerFoundTest {
    /** The FME plugin as the app's connector holds it once bound; it keeps the monitored devices. */
    class FakeFmePlugin : Binder() {
        val monitored = CopyOnWriteArrayList<MonitoringDevice>()
        val connectCallbacks = CopyOnWriteArrayList<IBinder>()
        val rssiRequests = CopyOnWriteArrayList<Pair<BluetoothDevice?, Long>>()
        val rssiCallbacks = CopyOnWriteArrayList<IBinder>()

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("com.samsung.android.fme.plugin.IFmeSupport")
            reply!!.writeNoException()
            when (code) {
                16 -> { monitored += data.readTypedObject(MonitoringDevice.CREATOR)!!; reply.writeInt(1) }
                3 -> reply.writeTypedList(monitored)
                4 -> { val device = data.readTypedObject(MonitoringDevice.CREATOR)!!; monitored.removeAll { it.privateId == device.privateId }; reply.writeInt(1) }
                9 -> { data.readTypedObject(BluetoothDevice.CREATOR); data.readString(); connectCallbacks += data.readStrongBinder(); reply.writeInt(1) }
                12 -> { rssiRequests += data.readTypedObject(BluetoothDevice.CREATOR) to data.readLong(); rssiCallbacks += data.readStrongBinder(); reply.writeInt(1) }
                else -> reply.writeInt(1)
            }
            return true
        }
    }

    private val context = ApplicationProvider.getApplicationContext<FindApplication>()
    /** The MCF service as the app's MCF client holds it: it takes every request and keeps them (method, arguments). */
    private val mcfCalls = CopyOnWriteArrayList<Pair<String, Array<Any?>>>()
    private val mcf = Proxy.newProxyInstance(McfSubscriber::class.java.classLoader, arrayOf(McfSubscriber::class.java)) { _, method, args ->
        mcfCalls += method.name to (args ?: emptyArray())
        if (method.returnType == java.lang.Boolean.TYPE) true else if (method.returnType == Integer.TYPE) 0 else null
    } as McfSubscriber
    private val plugin = FakeFmePlugin()
    private lateinit var scanner: NearbyScanner
    private lateinit var controller: BleMonitoringController
    private val found = CopyOnWriteArrayList<PathfinderDataSource>()
    private val btDevice: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
    private val watch = FindingDeviceModel("watch-1", "Watch", null, false, null, null, DeviceType.WATCH, null,
        fmmFindDevice = FmmFindDeviceModel("watch-1", "owner-1", "Watch", DeviceOwnerType.ME).apply {
            deviceType = DeviceType.WATCH
            detailModel = DeviceDetailModel(privateIds = listOf("p1"))
        })

    @Before
    fun setUp() {
        setUpLibraryManifests(context)
        // An MCF service (recent enough) is on the phone.
        Feature.mcfServicePresent = true
        shadowOf(context.packageManager).installPackage(PackageInfo().also { it.packageName = "com.samsung.android.mcfserver"; it.longVersionCode = 100100081L })
        val component = dagger.hilt.EntryPoints.get(context, AppComponent::class.java)
        (component.mcfClientProvider.get() as McfClientBase).subscriber = mcf
        val connector = component.fmmConnectorProvider.get() as FmmConnectorImpl
        connector.fmeService = FmeSupportProxy().also { it.remote = plugin }
        connector.boundState.value = true
        controller = component.fmmControlServiceProvider.get() as BleMonitoringController
        scanner = component.nearbyScannerProvider.get() as NearbyScanner
        val started = runBlocking { scanner.updateTracking(watch, 300L, emptySet(), DeviceFoundHandler { found += it }) }
        assertTrue(started.isSuccess)
        assertEquals(listOf("p1"), plugin.monitored.map { it.privateId })
    }

    @After
    fun tearDown() {
        Feature.mcfServicePresent = false
    }

    private fun report(status: MonitoringStatus, type: GattType, deviceId: String = "watch-1", rssi: Int = -60) {
        val info = BleMonitoringController.toDeviceInfo(MonitoringDevice("YOUR_APP_ID", "00", deviceId, "p1", "Watch", 300L, 300L, 180L))
        controller.deviceListFlow.value = listOf(BleMonitoringInfo(status, btDevice, rssi, "", type, info))
    }

    private fun call(binder: IBinder, descriptor: String, code: Int, value: Int? = null) {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        value?.let { data.writeInt(it) }
        binder.transact(code, data, Parcel.obtain(), 0)
    }

    @Test
    fun aFoundGattDeviceIsConnectedAndNoLongerMonitoredOnceReadyThenFollowsItsRssi() {
        report(MonitoringStatus.FOUND, GattType.Gatt)
        assertTrue("the handler gets the found device", settle { found.isNotEmpty() })
        val device = found.single() as NearbyDeviceFmeGatt
        assertEquals("watch-1", device.deviceId)
        assertTrue("its GATT connect goes to the plugin", settle { plugin.connectCallbacks.isNotEmpty() })
        assertEquals(btDevice, scanner.isDeviceFound(watch).getOrThrow().bluetoothDevice)

        // A later report feeds the found device; no second one is made.
        report(MonitoringStatus.FOUND, GattType.Gatt, rssi = -50)
        settle(millis = 2_000) { false }
        assertEquals(1, found.size)

        // The plugin tells the GATT is ready: the device is connected, and its monitoring stops.
        call(plugin.connectCallbacks[0], FmeGattConnectionCallback.DESCRIPTOR, 2)
        assertTrue(settle { (device.trackingState.value as NearbyConnection).connected })
        assertTrue("monitoring of the device stops", settle { plugin.monitored.isEmpty() })

        // The ready device asks the plugin (code 12) for its RSSI every 200 ms; the readings become its signal state.
        assertTrue("the ready device asks for its RSSI", settle { plugin.rssiRequests.isNotEmpty() })
        assertEquals(listOf(btDevice to 200L), plugin.rssiRequests)
        call(plugin.rssiCallbacks[0], FmeGattRssiCallback.DESCRIPTOR, 1, -55)
        assertEquals(-55, runBlocking { withTimeout(2000) { device.getSignalState().first() } })
        // The plugin's answer is the call's result.
        assertEquals(true, runBlocking { controller.setMonitoringTimeout(btDevice, 200L, FmeGattRssiCallback(device)) }.getOrNull())
    }

    /** The MCF service's request [n] of [name]: its target, its JSON and the callback, once the client waits for the answer. */
    private fun mcfRequest(name: String, n: Int = 0): Triple<String, JSONObject, McfMessageCallbackImpl> {
        assertTrue("MCF $name", settle { mcfCalls.count { it.first == name } > n })
        val (message, callback) = mcfCalls.filter { it.first == name }[n].second.let { it[0] as McfMessage to it[1] as McfMessageCallbackImpl }
        val json = JSONObject(message.jsonString)
        assertTrue(settle { callback.client.pendingRequests.containsKey(json.getString("ID")) })
        return Triple(message.targetDeviceBleAddr, json, callback)
    }

    private fun mcfDevice(contents: JSONObject) = McfDevice("", "", btDevice.address, 0, "", "", "tag", 0, contents, "", "")

    @Test
    fun aFoundMcfTagOpensItsMcfSessionThenIsConnectedRangedAndRungByTheOperationsItLists() {
        report(MonitoringStatus.FOUND, GattType.Mcf)
        assertTrue("the handler gets the found device", settle { found.isNotEmpty() })
        val device = found.single() as NearbyDeviceMcf

        // Its MCF session opens by asking the tag for its operation list; the answer connects it, and its monitoring stops.
        val (target, open, callback) = mcfRequest("openMessagingClient")
        assertEquals(btDevice.address, target)
        assertEquals("OL", open.getString("O"))
        callback.onMessageDeviceStatus(mcfDevice(JSONObject()), 2, 0)
        callback.onMessageReceived(mcfDevice(JSONObject().put("ID", open.getString("ID")).put("OL", JSONArray(listOf("OL", "SR", "FR")))))
        assertTrue(settle { (device.trackingState.value as NearbyConnection).connected })
        assertTrue(device.getSecondaryFlow().value)
        assertTrue("monitoring of the device stops", settle { plugin.monitored.isEmpty() })

        // Its RSSI is asked of the MCF service every 200 ms; the readings become its signal state.
        assertTrue(settle { mcfCalls.any { it.first == "getMessagingDeviceRssi" && it.second[0] == 200L } })
        callback.onMessageDeviceStatus(mcfDevice(JSONObject()), 10, -55)
        assertEquals(-55, runBlocking { withTimeout(2000) { device.getSignalState().first() } })

        // A listed operation (SR, ring) goes out; its answer marks the tag ringing, its ring-finished notice clears it.
        val ring = CoroutineScope(Dispatchers.IO).async { device.awaitDeviceStatus() }
        val (_, ringRequest, _) = mcfRequest("sendMessage")
        assertEquals("SR", ringRequest.getString("O"))
        callback.onMessageReceived(mcfDevice(JSONObject().put("ID", ringRequest.getString("ID"))))
        assertTrue(runBlocking { withTimeout(2000) { ring.await() } }.isSuccess)
        assertTrue(device.getStatusFlow().value)
        callback.onMessageReceived(mcfDevice(JSONObject().put("RS", "F")))
        assertFalse(device.getStatusFlow().value)
    }

    @Test
    fun onlyAFoundEntryOfTheTargetWithAKnownTypeIsTakenAndANoGattDeviceKeepsBeingMonitored() {
        report(MonitoringStatus.SCANNING, GattType.Gatt)
        settle(millis = 2_000) { false }
        report(MonitoringStatus.FOUND, GattType.Undetermined)
        settle(millis = 2_000) { false }
        report(MonitoringStatus.FOUND, GattType.Gatt, deviceId = "other")
        settle(millis = 2_000) { false }
        assertTrue(found.isEmpty())

        report(MonitoringStatus.FOUND, GattType.NoGatt)
        assertTrue(settle { found.isNotEmpty() })
        val device = found.single() as NoGattPathFinder
        assertTrue((device.trackingState.value as NearbyConnection).connected)
        settle(millis = 2_000) { false }
        assertEquals(listOf("p1"), plugin.monitored.map { it.privateId })
        assertTrue(plugin.connectCallbacks.isEmpty())
    }
}
