package scanning

import app.find.pathfinder.NearbyScannerTag
import app.history2.FindClientProvider
import app.pathfinder2.PathfinderDataSource
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import findclient.FindClient
import java.lang.reflect.Proxy
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The finding functions get a tracker's data source from the tag scanner. */
@RunWith(RobolectricTestRunner::class)
class DispatcherTest {
    private val tagScanner = NearbyScannerTag(FindClientProvider().also { it.findClient = FindClient() })
    private val dispatcher = Dispatcher().also { it.tagScanner = tagScanner }
    private val tag = FindingDeviceModel("tag-1", "Tag", null, true, null, null, null, null)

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
