package app.devices

import android.view.View
import android.view.ViewGroup
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The Devices tab's row actions and list events (DeviceListFragment, DeviceEventCollector). */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class DeviceListFragmentTest {

    @Test
    fun searchNearbyStartsTheFinderForTheRowsDevice() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            // a tablet that can be found offline, not reachable now: the expanded row offers search nearby
            val (activity, list) = openDevicesTab(server, """{"offlineFind":"Y"}""")
            val search = list.firstRow().binding.includedLayout.searchItem
            assertEquals(View.VISIBLE, search.visibility)
            (search.getChildAt(0) as ViewGroup).performClick()
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(FinderActivity::class.java.name, started.component!!.className)
            assertEquals("d1", started.getStringExtra("search_nearby_device_id"))
            assertEquals("FMM", started.getStringExtra("search_nearby_device_type"))
        }
    }

    @Test
    fun aFailedDecryptIsToldAndTheEventSettles() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val (activity, list) = openDevicesTab(server)
            list.deviceListViewModel.eventFlow.value = DeviceListUiEvent.Error(IllegalStateException("no key"))
            ShadowLooper.idleMainLooper()
            assertEquals(activity.getString(R.string.device_list_decrypt_error), ShadowToast.getTextOfLatestToast())
            // the list's event returns to idle, so the error is told once
            assertEquals(DeviceListUiEvent.Idle, list.deviceListViewModel.eventFlow.value)
        }
    }
}
