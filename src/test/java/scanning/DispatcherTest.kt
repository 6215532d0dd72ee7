package scanning

import app.find.pathfinder.NearbyScannerTag
import app.history2.FindClientProvider
import app.pathfinder2.PathfinderDataSource
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import findclient.FindClient
import findclient.repositories
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tracker is scanned for by the tag scanner, and the finding functions get its data source there. */
@RunWith(RobolectricTestRunner::class)
class DispatcherTest {
    private val client = FindClient()
    private val tagScanner = NearbyScannerTag(FindClientProvider().also { it.findClient = client })
    private val dispatcher = Dispatcher().also { it.tagScanner = tagScanner }
    private val tag = FindingDeviceModel("tag-1", "Tag", null, true, null, null, null, null)

    @Test
    fun aTrackerIsScannedForByTheTagScanner() = runBlocking {
        dispatcher.updateTracking(tag, 30, setOf("p1"), { })
        assertTrue(client.repositories.searchingOperations.scanning.containsKey("tag-1"))

        dispatcher.stopFinding(tag, false)
        assertTrue(client.repositories.searchingOperations.scanning.isEmpty())
    }

    @Test
    fun aTrackerIsServedByTheTagScannerOnceItIsFound() {
        assertTrue(dispatcher.getDataSource(tag).isFailure)

        val found = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(PathfinderDataSource::class.java)
        ) { _, _, _ -> null } as PathfinderDataSource
        tagScanner.nearbyDevice = found

        assertSame(found, dispatcher.getDataSource(tag).getOrThrow())
        assertSame(found, dispatcher.getSession(tag).getOrThrow())
    }
}
