package app.find.uwb

import com.samsung.android.mcf.McfDevice
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MCF messaging events reach the owners registered with the messaging client. */
@RunWith(RobolectricTestRunner::class)
class McfMessageCallbackImplTest {
    private val client = MessagingClient(McfClientBase(RuntimeEnvironment.getApplication()))
    private val rssi = mutableListOf<Int>()
    private var disconnects = 0
    private var ringFinished = 0
    private val pfData = mutableListOf<ByteArray>()

    private val receiver = object : McfMessageReceiveListener {
        override fun onRssiUpdated(rssi: Int) {
            this@McfMessageCallbackImplTest.rssi += rssi
        }

        override fun onDisconnected() {
            disconnects++
        }
    }

    @Test
    fun eventsOfTheActiveDeviceGoToTheRegisteredOwners() {
        client.registerClientReceiver(receiver)
        client.registerMessagingCallback { ringFinished++ }
        client.registerMessageObserver { pfData += it }
        val active = device("AA", JSONObject())
        val other = device("BB", JSONObject())

        client.callback.onMessageDeviceStatus(active, 2, 0)
        client.callback.onMessageDeviceStatus(other, 10, -70)
        client.callback.onMessageDeviceStatus(active, 10, -55)
        assertEquals(listOf(-55), rssi)

        client.callback.onMessageReceived(device("AA", JSONObject().put("RS", "F").put("PfMessage", "[1, -2, 3]")))
        assertEquals(1, ringFinished)
        assertEquals(1, pfData.size)
        assertArrayEquals(byteArrayOf(1, -2, 3), pfData[0])

        client.callback.onMessageDeviceStatus(active, 0, 0)
        assertEquals(1, disconnects)
        assertEquals(null, client.activeRequest)
    }

    private fun device(bleAddress: String, contents: JSONObject) =
        McfDevice("", "", bleAddress, 0, "", "", "id", 0, contents, "", "")
}
