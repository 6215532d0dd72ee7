package app.find.pathfinder

import app.ble.model.BleMonitoringInfo
import app.ble.model.GattType
import app.ble.model.MonitoringStatus
import app.ble.model.SearchNearbyDevice
import app.error.NearbyErrorCode
import app.exception.NearbyException
import app.history2.FindClientProvider
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import app.find.network.AppSetUp
import app.find.network.scanning
import com.samsung.android.app.find.FindApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Tag scanning through the Find SDK, and the scan expiry rule of the FME scanner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class NearbyScannerTagTest : AppSetUp() {
    private val scanner by lazy { NearbyScannerTag(component.findClientProviderProvider.get() as FindClientProvider) }
    private val tag = FindingDeviceModel("tag-1", "Tag", null, true, null, null, null, null)

    @Test
    fun scanningATagRunsUntilItsTimeoutAndStopsOnRequest() = runBlocking {
        val before = System.currentTimeMillis()
        val deadline = scanner.updateTracking(tag, 30, setOf("p1"), { }) as Long
        val after = System.currentTimeMillis()

        assertTrue(deadline in before + 30_000..after + 30_000)
        assertTrue(findClient.scanning.containsKey("tag-1"))
        // Nothing has been found yet, so the dispatcher gets a failure, not a data source.
        val found = scanner.isDeviceFound(tag)
        assertEquals(NearbyErrorCode.OperationFailed, (found.exceptionOrNull() as NearbyException).code)

        scanner.stopFinding(tag, false)
        assertFalse(findClient.scanning.containsKey("tag-1"))
    }

    @Test
    fun aScanExpiresWithItsMonitoringEntryOrElseAfterThePeriod() {
        val entry = BleMonitoringInfo(
            MonitoringStatus.SCANNING, null, -1, "", GattType.Undetermined,
            SearchNearbyDevice("app", "00", "hash-1", "p1", "Phone", 1_000_000L, 300L, false, 300L, 180L, null)
        )
        // The entry of the device ends 300 s after it started.
        assertEquals(1_300_000L, NearbyScanner.getScanExpiryTime(300L, "hash-1", listOf(entry)))

        // Without an entry for the device, the scan ends one period from now.
        val before = System.currentTimeMillis()
        val expiry = NearbyScanner.getScanExpiryTime(60L, "hash-2", listOf(entry))
        assertTrue(expiry >= before + 60_000 && expiry <= System.currentTimeMillis() + 60_000)
    }
}
