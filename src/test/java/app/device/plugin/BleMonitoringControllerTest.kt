/*
 * Tests the monitoring controller against hand-written Binder objects that play the plugin's part.
 * Each bind helper installs its binder on a real FmmConnectorImpl by setting the connector's
 * fmeService proxy and boundState. Each binder reads the incoming parcel in the order the proxy
 * writes it, and records what it saw, either command strings or transaction codes, in lists the
 * tests assert on. The command binder calls back into the ResultCallback binder from inside its
 * own onTransact. Because of that, updateDeviceState's outcome is settled before the command
 * transaction returns to the proxy.
 */
package app.device.plugin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.ble.model.GattCommand
import app.ble.model.SearchNearbyDevice
import com.samsung.android.fme.plugin.MonitoringDevice
import com.samsung.android.fme.plugin.FmeSupportProxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The controller over the FMM plugin's binder: a GATT command (transaction 11) is answered through
 * the ResultCallback handed over with it; monitoring starts with or without a scan id (16 or 28)
 * and the plugin's list of monitored devices (3) is published.
 */
@RunWith(RobolectricTestRunner::class)
class BleMonitoringControllerTest {
    /**
     * The connector is real, but the bind helpers set its fmeService and boundState directly. The
     * controller reaches the binder only through this connector.
     */
    private val connector = FmmConnectorImpl(ApplicationProvider.getApplicationContext())
    private val controller = BleMonitoringController(connector)
    /**
     * Any well-formed address gives a BluetoothDevice from the default adapter. It only has to
     * parcel, because the plugin side reads it and then drops it.
     */
    private val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
    /**
     * Commands the command binder received, in arrival order. bindPlugin fills it.
     */
    private val commands = mutableListOf<String>()

    /** The plugin side of transaction 11: takes the command and answers it with [answer] (1 done, 2 failed). */
    private fun bindPlugin(answer: Int) {
        val plugin = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // The descriptor token is written first by the proxy. If it does not match,
                // enforceInterface throws and the test fails.
                data.enforceInterface("com.samsung.android.fme.plugin.IFmeSupport")
                assertEquals(11, code)
                // The device arrives as a nullable parcelable: a non-zero flag int comes before
                // its fields. Both must be consumed so the next read lands on the command string.
                if (data.readInt() != 0) BluetoothDevice.CREATOR.createFromParcel(data)
                val command = data.readString()!!
                // Skips one int the proxy writes between the command and the callback binder. Its
                // value is not checked.
                data.readInt()
                val callback: IBinder = data.readStrongBinder()
                commands += command
                // The reply is a no-exception marker followed by the int 1 as the call's return
                // value.
                reply?.writeNoException()
                reply?.writeInt(1)

                // The callback's parcel holds its own interface token, the command echoed back and
                // an int 0. For answer 2 only, it also holds an extra int 7. The transaction code
                // itself, 1 or 2, carries the outcome.
                val result = Parcel.obtain()
                result.writeInterfaceToken("com.samsung.android.fme.plugin.ble.ResultCallback")
                result.writeString(command)
                result.writeInt(0)
                if (answer == 2) result.writeInt(7)
                // Rewinds to the start. Without this the callback would read from the end of what
                // was just written.
                result.setDataPosition(0)
                // The callback runs on the caller's stack inside onTransact, so the result is
                // delivered before transaction 11 returns.
                callback.transact(answer, result, Parcel.obtain(), 0)
                return true
            }
        }
        connector.fmeService = FmeSupportProxy().also { it.remote = plugin }
        connector.boundState.value = true
    }

    /** The plugin side of monitoring: records each device it is asked to watch, by code. */
    private fun bindMonitoringPlugin(codes: MutableList<Int>) {
        // The list lives for the whole test, so each code 3 query returns every device watched so
        // far. That is why the second schedule returns both p1 and p2.
        val watched = ArrayList<MonitoringDevice>()
        val plugin = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.samsung.android.fme.plugin.IFmeSupport")
                codes += code
                reply?.writeNoException()
                // Code 3 consumes no input and answers with the accumulated list as a typed list.
                if (code == 3) {
                    reply?.writeTypedList(watched)
                    return true
                }
                // Every code other than 3 is handled as a start-monitoring call. The `also` first
                // skips the non-null flag int, then one MonitoringDevice is read.
                watched += MonitoringDevice.CREATOR.createFromParcel(data.also { it.readInt() })
                reply?.writeInt(1)
                return true
            }
        }
        connector.fmeService = FmeSupportProxy().also { it.remote = plugin }
        connector.boundState.value = true
    }

    /**
     * The devices differ only by privateId, and the tests compare results by that field.
     */
    private fun tracked(privateId: String) =
        SearchNearbyDevice("app", "00", "hash-1", privateId, "Phone", 0L, 300L, false, 300L, 180L, null)

    @Test
    fun monitoringUsesTheScanIdCallOnlyWithAScanIdAndPublishesThePluginsList() = runBlocking {
        val codes = mutableListOf<Int>()
        bindMonitoringPlugin(codes)

        // With a null scan id, the plugin sees code 16 and then the list query 3.
        val first = controller.scheduleMonitoring(listOf(tracked("p1")), 4096, 4096, null)
        assertEquals(listOf(16, 3), codes)
        assertEquals(listOf("p1"), first.getOrThrow().map { it.info.privateId })

        codes.clear()
        // Passing "AA:BB" as the scan id switches the start call to code 28. The list query still
        // follows.
        val second = controller.scheduleMonitoring(listOf(tracked("p2")), 4096, 4096, "AA:BB")
        assertEquals(listOf(28, 3), codes)
        assertEquals(listOf("p1", "p2"), second.getOrThrow().map { it.info.privateId })
        // The list returned by the call and the list published on deviceListFlow are equal.
        assertEquals(second.getOrThrow(), controller.deviceListFlow.value)
    }

    @Test
    fun anEmptyListIsRefusedWithoutAskingThePlugin() = runBlocking {
        val codes = mutableListOf<Int>()
        bindMonitoringPlugin(codes)

        // The call fails, and codes stays empty, so no transaction reached the binder.
        assertTrue(controller.scheduleMonitoring(emptyList(), 4096, 4096, null).isFailure)
        assertTrue(codes.isEmpty())
    }

    @Test
    fun aCommandTheDeviceCarriesOutSucceeds() = runBlocking {
        bindPlugin(answer = 1)

        // The binder answers on the callback with code 1, which the controller turns into a Result
        // holding true.
        val result = controller.updateDeviceState(device, GattCommand("start_ring"))

        assertEquals(listOf("start_ring"), commands)
        assertEquals(true, result.getOrNull())
    }

    @Test
    fun aCommandTheDeviceRefusesFails() = runBlocking {
        bindPlugin(answer = 2)

        val result = controller.updateDeviceState(device, GattCommand("stop_ring"))

        assertTrue(result.isFailure)
        // The failure message embeds the command name between "sendCommand - " and " - failed".
        assertEquals("sendCommand - stop_ring - failed", result.exceptionOrNull()?.message)
    }
}
