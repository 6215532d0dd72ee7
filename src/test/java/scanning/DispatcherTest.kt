/*
 * Puts a real NearbyScannerTag, built on the app component's find-client provider, into a
 * Dispatcher and checks how a tracker is routed. updateTracking starts a scan keyed by the tag's
 * id on the test's find client, and stopFinding empties it. getDataSource and getSession fail
 * until the tag scanner has a nearbyDevice, then both return that same object.
 */
package scanning

import app.find.pathfinder.NearbyScannerTag
import app.history2.FindClientProvider
import app.pathfinder2.PathfinderDataSource
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import app.find.network.AppSetUp
import app.find.network.scanning
import com.samsung.android.app.find.FindApplication
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tracker is scanned for by the tag scanner, and the finding functions get its data source there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class DispatcherTest : AppSetUp() {
    /**
     * lazy defers reading the component until a test first uses the scanner.
     */
    private val tagScanner by lazy { NearbyScannerTag(component.findClientProviderProvider.get() as FindClientProvider) }
    /**
     * The dispatcher holds this same scanner instance, so a nearbyDevice set on it later is
     * visible through the dispatcher.
     */
    private val dispatcher by lazy { Dispatcher().also { it.tagScanner = tagScanner } }
    private val tag = FindingDeviceModel("tag-1", "Tag", null, true, null, null, null, null)

    @Test
    fun aTrackerIsScannedForByTheTagScanner() = runBlocking {
        // The scan is looked up by the tag's id "tag-1"; the callback is a no-op.
        dispatcher.updateTracking(tag, 30, setOf("p1"), { })
        assertTrue(findClient.scanning.containsKey("tag-1"))

        dispatcher.stopFinding(tag, false)
        assertTrue(findClient.scanning.isEmpty())
    }

    @Test
    fun aTrackerIsServedByTheTagScannerOnceItIsFound() {
        // No device has been found yet, so the lookup yields a failed Result.
        assertTrue(dispatcher.getDataSource(tag).isFailure)

        // The proxy returns null for every call; only its identity is checked below.
        val found = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(PathfinderDataSource::class.java)
        ) { _, _, _ -> null } as PathfinderDataSource
        tagScanner.nearbyDevice = found

        assertSame(found, dispatcher.getDataSource(tag).getOrThrow())
        assertSame(found, dispatcher.getSession(tag).getOrThrow())
    }
}
