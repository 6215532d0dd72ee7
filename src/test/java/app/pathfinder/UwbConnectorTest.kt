package app.pathfinder

import app.find.uwb.McfClientBase
import app.find.uwb.McfRangingClient
import app.history2.FindClientProvider
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel
import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType
import com.samsung.android.app.find.waitFor
import com.samsung.android.mcf.McfSubscriber
import com.samsung.android.mcf.ranging.McfUWBRangingData
import app.find.network.AppSetUp
import com.samsung.android.app.find.FindApplication
import findclient.getOperations
import java.lang.reflect.Proxy
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** UWB connect through the MCF ranging client: the device's ranging status ends the connect wait. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class UwbConnectorTest : AppSetUp() {
    private val started = mutableListOf<Any?>()

    /** The MCF service as the device stand-in answers it: ranging requests are accepted. */
    private val subscriber = Proxy.newProxyInstance(
        McfSubscriber::class.java.classLoader, arrayOf(McfSubscriber::class.java)
    ) { _, method, args ->
        when (method.returnType) {
            java.lang.Boolean.TYPE -> {
                if (method.name == "startUWBRanging") started += args[0]
                true
            }
            Integer.TYPE -> 0
            else -> null
        }
    } as McfSubscriber

    private val base = McfClientBase(RuntimeEnvironment.getApplication()).also { it.subscriber = subscriber }
    private val client by lazy {
        McfRangingClient(RuntimeEnvironment.getApplication(), base, component.findClientProviderProvider.get() as FindClientProvider)
    }
    private val connector by lazy { UwbConnector(client) }
    private val phone = FindingDeviceModel("phone-1", "Phone", null, false, "token", null, null, null)

    /** Lets the connect start (it activates the client on its IO thread), then waits for the activation. */
    private suspend fun awaitActivated() {
        yield()
        waitFor { client.listeners.isNotEmpty() }
    }

    @Test
    fun connectSucceedsWhenTheDeviceReportsRanging() = runBlocking {
        val statuses = mutableListOf<UwbStatusType>()
        val samples = mutableListOf<RangingDataModel>()
        val result = async { connector.connect(phone, { statuses += it }, { samples += it }) }
        awaitActivated()
        assertEquals(listOf<Any?>(client.rangingListener), started)

        client.rangingListener.onStatusChanged(2, 0, "")
        assertTrue(result.await().isSuccess)
        assertTrue(connector.connected)
        assertEquals(listOf(UwbStatusType.Ranging), statuses)

        // Ranging samples go on to the caller's data callback, the portrait angle first.
        client.rangingListener.onDataReceived(arrayOf(McfUWBRangingData("AA", "d", 150, 12, -7, 1)))
        assertEquals(1, samples.size)
        assertEquals(150.0, samples[0].distance, 0.0)
    }

    @Test
    fun aRangingErrorFailsTheConnectAtOnce() = runBlocking {
        val result = async { connector.connect(phone, { }, { }) }
        awaitActivated()

        // Error 5 is a failed connection; the wait ends with it instead of the 10 s timeout.
        client.rangingListener.onStatusError(5)
        val failure = result.await().exceptionOrNull()
        assertEquals("ranging fail(status: ConnectionFailed)", failure?.message)
        assertFalse(connector.connected)
        assertEquals(UwbStatusType.ConnectionFailed, connector.status)
    }

    @Test
    fun aSecondConnectIsRefusedAndTheFirstKeepsWaiting() = runBlocking {
        val first = async { connector.connect(phone, { }, { }) }
        awaitActivated()

        val second = connector.connect(phone, { }, { })
        assertEquals("waitingConsequence is not completed, ignore activate.", second.exceptionOrNull()?.message)

        // The refused call did not drop the first one's wait: the device's ranging still ends it.
        client.rangingListener.onStatusChanged(2, 0, "")
        assertTrue(first.await().isSuccess)
        assertTrue(connector.connected)
    }

    @Test
    fun aTagIsRangedInItsUwbSessionUntilDisconnected() = runBlocking {
        val session = findClient.getOperations().uwbOperations
        val tag = FindingDeviceModel("tag-1", "Keys", null, true, null, null, null, null)
        val result = async { connector.connect(tag, { }, { }) }
        awaitActivated()
        // the Find SDK's UWB session of the nearby service is the tag's while it is ranged
        assertTrue(session.ranging)
        assertEquals("tag-1", session.deviceId)
        client.rangingListener.onStatusChanged(2, 0, "")
        assertTrue(result.await().isSuccess)

        connector.disconnect()
        assertFalse(session.ranging)
    }
}
