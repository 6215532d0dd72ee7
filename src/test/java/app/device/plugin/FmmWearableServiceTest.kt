/*
 * Sends the wearable callback binder a parcel laid out the way the plugin writes it, then checks
 * the D2dDevice that appears on the service's event channel. The file also checks that
 * buildD2dDevice rejects a watch with two parts. statusParcel writes, for each wearable, a
 * presence flag and then six fields in a fixed order: id, status code, a boolean as 0 or 1,
 * battery, and two strings. The assertions show the status code mapping to ConnectionStatus and
 * the last string mapping to ConnectionType.
 */
package app.device.plugin

import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.ble.model.ConnectionStatus
import app.ble.model.ConnectionType
import app.ble.model.D2dDevice
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The plugin's wearable status-change callback (WearableCallbackBinder, transaction 1) reaches the
 * service's event channel as a D2dDevice, the way the plugin sends it over the binder.
 */
@RunWith(RobolectricTestRunner::class)
class FmmWearableServiceTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Each wearable is an untyped array cast field by field. A wrong type or order throws
     * ClassCastException here, in the test, not in the code under test.
     */
    private fun statusParcel(vararg wearables: Array<Any>): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.samsung.android.fme.plugin.WearableStatusChangeCallback")
        data.writeInt(wearables.size)
        for (w in wearables) {
            // The 1 is the marker the reading side expects before each present item.
            data.writeInt(1)
            data.writeString(w[0] as String)
            data.writeInt(w[1] as Int)
            data.writeInt(if (w[2] as Boolean) 1 else 0)
            data.writeInt(w[3] as Int)
            data.writeString(w[4] as String)
            data.writeString(w[5] as String)
        }
        // Rewinds so the binder reads from the start.
        data.setDataPosition(0)
        return data
    }

    @Test
    fun statusChangeOfBudsComesOutAsD2dDevice() = runBlocking {
        val service = FmmWearableService(FmmConnectorImpl(context), context)
        // The hash id and type given to the binder come out unchanged on the D2dDevice.
        val binder = WearableCallbackBinder(service, "hash-1", "buds", 1)
        val received = async { withTimeout(5000) { service.eventChannel.first() } }
        // The channel keeps nothing for late collectors, so the collector subscribes first.
        yield()
        val data = statusParcel(
            arrayOf("left-id", 4, true, 80, "BLE", "TRANSPORT_SCS"),
            arrayOf("right-id", 5, false, 60, "BLE", "BT"),
        )
        val reply = Parcel.obtain()
        // On a local Binder, transact runs onTransact directly. The true result means transaction
        // 1 was handled.
        assertTrue(binder.transact(1, data, reply, 0))

        val device = received.await() as D2dDevice
        assertEquals("hash-1", device.hashId)
        assertEquals("buds", device.type)
        assertEquals(2, device.components.size)
        // Status 4 became Start, and "TRANSPORT_SCS" became SCS. For the second part, 5 became
        // Mute and "BT" became BT. Its battery of 60 passes through as is.
        assertEquals(ConnectionStatus.Start, device.components[0].status)
        assertEquals(ConnectionType.SCS, device.components[0].connType)
        assertEquals(ConnectionStatus.Mute, device.components[1].status)
        assertEquals(ConnectionType.BT, device.components[1].connType)
        assertEquals(60, device.components[1].battery)
    }

    @Test
    fun aWatchWithTwoPartsIsRejected() {
        // More than one id is valid only for buds.
        val parts = arrayOf<com.samsung.android.fme.plugin.WearableDevice?>(
            com.samsung.android.fme.plugin.WearableDevice(), com.samsung.android.fme.plugin.WearableDevice())
        // Two parts for a "watch" yield null rather than a device.
        assertNull(FmmWearableService.buildD2dDevice(parts, "hash-2", "watch"))
    }
}
