/*
 * Runs the whole app under Robolectric against a LocalFindServer. It checks that selecting the
 * Devices tab leads to the unique "FetchMyDevicesDetailWorker" work finishing SUCCEEDED, and that
 * d1's detail is requested after the device list. Before MainActivity is built, several things
 * happen in order: the server's base URL goes into domain_url.dat, a validated network is
 * connected, and WorkManager is re-initialized on a single-thread executor. The activity is torn
 * down and WorkManager dropped in a finally block, so a failed assertion still cleans up.
 */
package app.device.usecase

import android.content.Context
import android.net.NetworkCapabilities
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.main.SheetContentFragment
import com.samsung.android.app.find.waitFor
import com.samsung.android.app.find.workers.helper.connectValidatedNetwork
import com.samsung.android.app.find.workers.helper.dropWorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * Device-detail work scheduling (DeviceDetailWorkScheduler): once the Devices tab's reload has fetched
 * my devices (DeviceRefreshTask), the app queues the unique "FetchMyDevicesDetailWorker" work, which
 * WorkManager runs through the app's worker factory and which fetches the detail of each device I own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class DeviceDetailWorkTest {

    /**
     * Recurses into child fragment managers, because the SheetContentFragment may sit below the
     * activity's top-level fragments.
     */
    private fun allFragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    @Test
    fun openingTheDevicesTabFetchesTheDetailOfEachOfMyDevicesInTheBackground() {
        InMemoryAndroidKeyStore.install()
        // `use` closes the server when the block ends, even if it throws.
        LocalFindServer().use { server ->
            val context = ApplicationProvider.getApplicationContext<Context>()
            // Mode 0 is MODE_PRIVATE, so the file is overwritten with the server's base URL.
            context.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(server.baseUrl()) }
            // my account has one tablet, d1
            server.answer("GET", "/devices", 200,
                """{"requestId":"r","timeCurrent":1,"items":[{"type":"TAB","deviceId":"d1","hashId":"h1",""" +
                    """"modelInfo":{"modelName":"SM-X","displayName":"Galaxy Tab","brandName":"Samsung"}}]}""")
            // The detail answer for d1 has empty features and an empty ring list.
            server.answer("GET", "/devices/d1", 200,
                """{"requestId":"r","timeCurrent":1,"item":{"type":"TAB","features":{},"ring":[]}}""")
            // the work waits for a connected network
            connectValidatedNetwork(context)
            // WorkManager.initialize throws if an instance already exists, so any earlier one is
            // dropped first.
            dropWorkManager()
            // A single thread runs both the workers and WorkManager's internal tasks, one at a
            // time.
            val executor = Executors.newSingleThreadExecutor()
            WorkManager.initialize(context, Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build())
            setUpLibraryManifests(context)

            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            try {
                // single() fails the test if there is no sheet fragment or more than one.
                val sheet = allFragments(main.get().supportFragmentManager).filterIsInstance<SheetContentFragment>().single()
                sheet.binding.bottomNav.selectedItemId = R.id.devices_tab

                val workManager = WorkManager.getInstance(context)
                // Each call asks for a fresh snapshot of the work's infos.
                fun work() = workManager.getWorkInfosForUniqueWork("FetchMyDevicesDetailWorker").get()
                // singleOrNull is null until the work is queued, so the wait continues until
                // exactly one entry has finished.
                waitFor { work().singleOrNull()?.state?.isFinished == true }
                assertEquals(WorkInfo.State.SUCCEEDED, work().single().state)
                val paths = server.requests().map { it.method + " " + it.path }
                // indexOf returns -1 when the list request is absent. The check therefore requires
                // it to exist, and searches for the d1 detail request, which carries a query, only
                // from that index on. The paths list doubles as the failure message.
                val list = paths.indexOf("GET /devices?type=FMM")
                assertTrue(paths.toString(), list >= 0 && paths.subList(list, paths.size).any { it.startsWith("GET /devices/d1?") })
            } finally {
                // Drives the activity through its teardown callbacks before WorkManager is
                // dropped.
                main.pause().stop().destroy()
                // the next test starts WorkManager for its own application
                dropWorkManager()
            }
        }
    }
}
