/*
 * The test serves two tags and builds UI models whose locations are 10 seconds and 2 minutes old.
 * It then calls the DI-provided ItemLocationStore's requestLocations on the main looper. A
 * callback on each model's observableRefreshLocation logs every value the flag takes. The logs,
 * the mock server's request paths and the Find SDK's stored geolocation then show that only the
 * stale tag was refreshed, and that the served coordinates were kept.
 */
package app.find.items

import androidx.databinding.Observable
import app.find.network.AppSetUp
import app.find.network.ServedTag
import app.find.network.onMainLooper
import app.finddevice.model.FindLocation
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.domain.model.ItemObservableData
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import findclient.itemApi
import kotlinx.coroutines.flow.first

/** The Items list's location refresh: only locations older than a minute are asked for again, from the Find server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ItemLocationStoreTest : AppSetUp() {
    /**
     * The location's updatedTime, in milliseconds, is the one field the tests vary; the store
     * compares it with the current time.
     */
    private fun item(id: String, updatedTime: Long): ItemUiModel = ItemUiModel(
        id, "tag $id", false, "owner", "", FindLocation("1.0", "2.0", 10f, "", updatedTime, false, 1, "", 0f, "", ""),
        null, null, false, false, true, false, false, false, false, false, false, 0, true, ItemObservableData(id), 0L, 0
    )

    /** Records the values refreshLocation takes. */
    private fun ItemUiModel.refreshes(): MutableList<Boolean> = mutableListOf<Boolean>().also { seen ->
        observableData.observableRefreshLocation.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Reads the flag on each change; a null value is logged as false.
                seen += observableData.observableRefreshLocation.get() == true
            }
        })
    }

    @Test
    fun onlyLocationsOlderThanAMinuteAreRequestedFromTheServerWhichLocatesThem() {
        signInWithTags(ServedTag("fresh", "Keys", "owner"), ServedTag("stale", "Bag", "owner", location = "37.5665" to "126.9780"))
        val fresh = item("fresh", System.currentTimeMillis() - 10_000)
        val stale = item("stale", System.currentTimeMillis() - 120_000)
        val freshSeen = fresh.refreshes()
        val staleSeen = stale.refreshes()

        // Items shared with me are located through the server.
        onMainLooper { (component.itemLocationStoreProvider.get() as ItemLocationStore).requestLocations(listOf(fresh, stale)) }

        assertEquals(emptyList<Boolean>(), freshSeen)
        // The stale item's flag goes true for the request and then back to false, while the fresh
        // item's flag never changes.
        assertEquals(listOf(true, false), staleSeen)
        assertFalse(stale.observableData.refreshLocation)
        val asked = server.requests().filter { it.path.startsWith("/tag/geolocations?") }.map { it.path }
        // Every geolocation request must name the stale id and never the fresh one. The path list
        // is the failure message.
        assertTrue(asked.toString(), asked.isNotEmpty() && asked.all { "deviceId=stale" in it && "deviceId=fresh" !in it })
        // the Find SDK keeps the location the server gave
        val located = onMainLooper { findClient.itemApi().deviceManager.geolocationResource.getMany().first()["stale"] }
        // Compared with the served latitude 37.5665, within 0.0001.
        assertEquals(37.5665, located!!.latitude.toDouble(), 0.0001)
    }
}
