/*
 * Drives ProximityPathFinder through a real ProximityClientImpl on the Robolectric application,
 * and records each PathfinderListener callback as a readable line in shown. The first test shows
 * the target, makes the finder the client's pathFinderListener, feeds two results through the
 * client's rangingCallback, then moves the client to DISCONNECTED. The second test replaces the
 * client's serviceManager with a reflective proxy that logs every call, and checks which calls
 * finish() makes when the client only reached BIND. Each test wires the finder as listener before
 * it drives the client.
 */
package app.find.pathfinder

import app.find.async.ClientStatus
import app.find.async.ProximityClientImpl
import app.find.uwb.McfClientBase
import app.find.uwb.MessagingClient
import app.pathfinder2.AccuracyLevel
import app.pathfinder2.PathfinderListener
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel
import com.samsung.android.mcf.proximity.api.ProximityRangingResult
import com.samsung.android.mcf.proximity.api.ProximityServiceManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Proximity ranging results reach the finding screen; a lost ranging link clears what it shows. */
@RunWith(RobolectricTestRunner::class)
class ProximityPathFinderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val client = ProximityClientImpl(app)
    private val finder = ProximityPathFinder(client, MessagingClient(McfClientBase(app)))
    /**
     * Each callback appends exactly one line, so the assertions check both the order and the
     * number of callbacks.
     */
    private val shown = mutableListOf<String>()
    private val screen = object : PathfinderListener {
        override fun onRangingUpdate(data: RangingDataModel) {
            shown += "distance ${data.distance} ${data.measureType}"
        }

        override fun onRangingStarted() {
            shown += "started"
        }

        override fun onAccuracyChanged(angle: Int, level: AccuracyLevel) {
            shown += "direction $angle $level"
        }

        override fun onRssiChanged(value: Double) {
            shown += "signal $value"
        }
    }
    private val tag = FindingDeviceModel("tag-1", "Tag", null, true, null, null, null, null)

    @Test
    fun rangingResultsReachTheScreenAndALostLinkClearsIt() {
        // The target and screen are attached before the finder becomes the client's listener, so
        // the first result already has a screen to reach.
        finder.showTarget(tag, screen, null)
        client.pathFinderListener = finder

        // Both results use id 1 and the same device; the expected output has "started" only after
        // the first distance, and the technology strings map to Uwb and ChannelSounding.
        client.rangingCallback.onRangingResult(1, result(1.5, "UWB"))
        // The regex in the assertion keeps one decimal digit, so a product such as 0.42 × 100 =
        // 42.00000000000001 compares as "42.0".
        client.rangingCallback.onRangingResult(1, result(0.42, "BLE_CS"))
        // Distances arrive in metres and are shown in centimetres; "started" is told once.
        assertEquals(
            listOf("distance 150.0 Uwb", "started", "distance 42.0 ChannelSounding"),
            shown.map { it.replace(Regex("(\\d+\\.\\d)\\d+"), "$1") }
        )

        // Cleared so the next assertion sees only what the disconnect produces.
        shown.clear()
        client.updateStatus(ClientStatus.DISCONNECTED)
        assertEquals(ClientStatus.DISCONNECTED, finder.rangingStatus)
        assertEquals(listOf("direction -1000 ACCURATE", "signal -1.0"), shown)
    }

    @Test
    fun finishingBeforeRangingStartedReleasesTheOpenService() {
        val calls = mutableListOf<String>()
        // Every call is logged as its name plus its argument list, with null args giving "[]" as
        // in "removeBonds[]"; methods returning a primitive boolean get true, and all others get
        // null.
        client.serviceManager = Proxy.newProxyInstance(
            ProximityServiceManager::class.java.classLoader, arrayOf(ProximityServiceManager::class.java)
        ) { _, method, args ->
            calls += method.name + (args?.toList() ?: emptyList<Any?>())
            if (method.returnType == java.lang.Boolean.TYPE) true else null
        } as ProximityServiceManager
        // The id 7 is the one the expected "closeService[7]" carries, and the client resets it to
        // -1 afterwards.
        client.serviceId = 7
        client.pathFinderListener = finder
        client.updateStatus(ClientStatus.BIND)

        finder.finish()
        // The service was opened but never started, so there is no stop callback to release it.
        assertEquals(listOf("removeBonds[]", "closeService[7]"), calls)
        assertEquals(ClientStatus.NONE, client.status)
        assertEquals(-1, client.serviceId)
    }

    /**
     * Only distance and technology vary; device id, confidence 1.0, timestamp 0 and non-raw data
     * stay fixed across results.
     */
    private fun result(metres: Double, technology: String) = object : ProximityRangingResult {
        override fun getDeviceId() = "tag-1"
        override fun getDistance() = metres
        override fun getConfidenceLevel() = 1.0
        override fun getTimestamp() = 0L
        override fun isRawData() = false
        override fun getTechnology() = technology
    }
}
