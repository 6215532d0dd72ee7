package app.devices

import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.find.network.onMainLooper
import com.google.firebase.messaging.RemoteMessage
import com.samsung.android.app.find.push.FindSmpFcmService
import app.preferences.SmpPreferences
import com.samsung.android.app.find.settle
import org.robolectric.Robolectric
import android.view.View
import android.view.ViewGroup
import app.find.repository.InMemoryAndroidKeyStore
import app.device.ui.ExpandableUiItem
import app.device.ui.UiItem
import app.find.server.LocalFindServer
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity
import com.samsung.android.app.find.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The Devices tab's rows (DeviceListAdapter2), row actions and list events (DeviceListFragment, DeviceEventCollector). */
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
    fun theFindersResultFocusesTheDeviceItNamesOrItsOwnersDevice() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val (activity, list) = openDevicesTab(server, """{"offlineFind":"Y"}""")
            val focused = { list.deviceListViewModel.tabData.value.focusItem?.first }
            // the finder started from the expanded row ends with [code]; the row is collapsed meanwhile
            fun finderEnds(code: Int, result: Intent) {
                waitFor { list.firstRow().binding.includedLayout.searchItem.isShown }
                (list.firstRow().binding.includedLayout.searchItem.getChildAt(0) as ViewGroup).performClick()
                waitFor { shadowOf(activity).peekNextStartedActivity() != null }
                val finder = shadowOf(activity).nextStartedActivity
                list.deviceListViewModel.onDeviceSelected(null)
                waitFor { focused() == null }
                shadowOf(activity).receiveResult(finder, code, result)
            }
            // for a device another user shares (code 10, the owner's id): the owner's device is focused
            finderEnds(10, Intent().putExtra("search_nearby_user_id", "me"))
            waitFor { focused() == "d1" }
            // the device found (code 1, its id) is focused
            finderEnds(1, Intent().putExtra("search_nearby_device_id", "d1"))
            waitFor { focused() == "d1" }
        }
    }

    @Test
    fun budsOnTwoSpotsShowAsOneRowListingTheirEarbuds() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            // my buds, the left and the right bud last seen at two spots
            val (_, list) = openDevicesTab(server, type = "BUDS", locations = listOf(
                LocationModel("d1", "1", LatLng("37.5", "127.0"), units = "L"),
                LocationModel("d1", "1", LatLng("37.6", "127.1"), units = "R")))
            // one row for the device, its two components folded into it
            val row = list.adapter.currentList.single() as ExpandableUiItem
            assertEquals(listOf(ComponentType.L, ComponentType.R), row.children.map { (it as UiItem).componentData.type })
            // expanded, the row lists the buds instead of the grid of actions
            val binding = list.firstRow().binding
            assertEquals(View.VISIBLE, binding.list.visibility)
            assertEquals(2, binding.list.adapter!!.itemCount)
            assertEquals(View.GONE, binding.item.root.visibility)
        }
    }

    @Test
    fun anAnsweredLocationReachesTheRowWithoutAReload() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            // this phone ("own") asks for the tablet's location through the row's location item
            val app = ApplicationProvider.getApplicationContext<FindApplication>()
            onMainLooper { app.preferenceManager.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("own").build() as UserSettings } }
            server.answer("POST", "/devices/d1/operation/LOCATION", 200, """{"item":{"result":"SUCCESS","operationId":"op1"}}""")
            val (_, list) = openDevicesTab(server)
            (list.firstRow().binding.includedLayout.locationItem.getChildAt(0) as ViewGroup).performClick()
            waitFor { server.requests().any { it.method == "POST" && it.path.startsWith("/devices/d1/operation/LOCATION") } }
            // the tablet answers by push; one that comes before the request took its operation id is dropped, so it is sent again
            SmpPreferences.getInstance(app).putString("ptype", "fcm")
            val service = Robolectric.buildService(FindSmpFcmService::class.java).create().get()
            val answer = RemoteMessage(Bundle().apply { putString("body", """{"category":"NEW_OPERATION","type":"RESPONSE","operationId":"op1",""" +
                """"result":"SUCCESS","body":{"requestDid":"own","reportDid":"d1","reporter":"me","useLastLocation":"1",""" +
                """"location":[{"result":"SUCCESS","latitude":37.5665,"longitude":126.978,"timestamp":5}]}}""") })
            val located = { (list.adapter.currentList.single() as UiItem).componentData.latLng == LatLng("37.5665", "126.978") }
            waitFor { service.onMessageReceived(answer); settle(millis = 200) { located() } }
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
