/*
 * Tests how MessagingClient routes events from its `callback` to the owners registered with it,
 * over a real McfClientBase in Robolectric. The first test registers a receive listener, a
 * ring-finished counter and a byte-array observer. It then feeds status and message events and
 * checks which of them reach each owner. The second test replaces the base's subscriber with a
 * proxy, starts a send in a coroutine, and then reports a failed result followed by a reply
 * carrying the same ID. The fields gather what the owners receive, and JUnit gives each test a new
 * instance of them.
 */
package app.find.uwb

import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import com.samsung.android.mcf.McfDevice
import com.samsung.android.mcf.McfSubscriber
import com.samsung.android.mcf.messaging.McfMessage
import java.lang.reflect.Proxy
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MCF messaging events reach the owners registered with the messaging client. */
@RunWith(RobolectricTestRunner::class)
class McfMessageCallbackImplTest {
    private val base = McfClientBase(RuntimeEnvironment.getApplication())
    private val client = MessagingClient(base)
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

        // Of the three status events, only the last one, status 10 from AA, records an RSSI, so
        // the list ends as [-55].
        client.callback.onMessageDeviceStatus(active, 2, 0)
        client.callback.onMessageDeviceStatus(other, 10, -70)
        client.callback.onMessageDeviceStatus(active, 10, -55)
        assertEquals(listOf(-55), rssi)

        // One message triggers two owners: "RS":"F" counts a finished ring, and the "PfMessage"
        // text reaches the observer as the bytes 1, -2, 3.
        client.callback.onMessageReceived(device("AA", JSONObject().put("RS", "F").put("PfMessage", "[1, -2, 3]")))
        assertEquals(1, ringFinished)
        assertEquals(1, pfData.size)
        assertArrayEquals(byteArrayOf(1, -2, 3), pfData[0])

        // Status 0 for the active device counts one disconnect and clears the active request.
        client.callback.onMessageDeviceStatus(active, 0, 0)
        assertEquals(1, disconnects)
        assertEquals(null, client.activeRequest)
    }

    @Test
    fun aFailedSendFailsItsRequestAndALateReplyIsDropped() {
        // The MCF service takes every message.
        base.subscriber = Proxy.newProxyInstance(McfSubscriber::class.java.classLoader, arrayOf(McfSubscriber::class.java)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) true else if (method.returnType == Integer.TYPE) 0 else null
        } as McfSubscriber
        val ring = JSONObject().put("ID", "7").put("O", "SR")
        val sent = runBlocking {
            // The send runs in `async`, and yield lets it start and wait for its outcome before
            // the result and the reply are reported.
            val sending = async { client.sendMessage(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), ring) }
            yield()
            // The service reports the send failed, then the tag's reply with the same ID comes anyway.
            val result = McfMessage(McfMessage.Builder().setMessageId(17).setTargetBleDevice("AA").setJsonContent(ring).build().getBundle(Bundle()))
            client.callback.onMessageResult(result, -1, 0)
            client.callback.onMessageReceived(device("AA", JSONObject().put("ID", "7")))
            sending.await()
        }
        // The reply with ID "7" came after the failure result, yet the send still ends as a
        // failure.
        assertTrue(sent.isFailure)
    }

    /**
     * Only the BLE address and the JSON contents vary; the other constructor arguments are fixed
     * empty strings and zeros, with the id "id".
     */
    private fun device(bleAddress: String, contents: JSONObject) =
        McfDevice("", "", bleAddress, 0, "", "", "id", 0, contents, "", "")
}
