/*
 * Opens DeviceDetailFragment for device d1 from the first row of the Devices tab, and checks what
 * each control sends to LocalFindServer or starts. Each test installs InMemoryAndroidKeyStore
 * first, then scripts server replies and opens the detail through openDetail. openDetail passes
 * the device type, feature JSON and stored locations on to openDevicesTab. openPicker and
 * openRemoveDialog build on it to reach the share and remove flows, while texts and shownDetail
 * read back what the activity shows. Results from the finder, the people picker and the account
 * list are handed back through the shadow activity's receiveResult.
 */
package com.samsung.android.app.find.ui.main.detail

import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.deviceshare.AddViewHolder
import androidx.test.core.app.ApplicationProvider
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.find.network.onMainLooper
import app.device.ui.ShareError
import app.fragment.RemoveDeviceViewModel
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import app.devices.firstRow
import app.devices.includedLayout
import app.devices.openDevicesTab
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.location.LocationModel
import app.obtazo.ui.RingDialogFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity
import com.samsung.android.app.find.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The device detail, opened from a device row of the Devices tab, on the app's own DI and its server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class DeviceDetailFragmentTest {

    /** Opens d1's detail from its expanded row in the Devices tab: the row's details item. */
    private fun openDetail(server: LocalFindServer, type: String = "TAB", features: String = "{}", locations: List<LocationModel> = emptyList()): DeviceDetailFragment {
        // Destructures the hosting activity and the device list.
        val (activity, list) = openDevicesTab(server, features, type = type, locations = locations)
        (list.firstRow().binding.includedLayout.ringItem.getChildAt(0) as ViewGroup).performClick()
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as DeviceDetailFragment
    }

    @Test
    fun tappingADeviceShowsItsDetail() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val detail = openDetail(server)
            // The detail receives the device as its device_id argument.
            assertEquals("d1", detail.requireArguments().getString("device_id"))
            val name = detail.requireView().findViewById<TextView>(R.id.device_detail_name)!!
            // The name fills in after the view exists, so the test waits for it before comparing.
            waitFor { name.text.isNotEmpty() }
            assertEquals("Galaxy Tab", name.text.toString())
            // ring opens the ring dialog for this device
            detail.requireView().findViewById<View>(R.id.device_detail_ring_button)!!.performClick()
            ShadowLooper.idleMainLooper()
            // The ring dialog is a child of the detail under the tag RingDialogFragment, with the
            // same device_id.
            val ring = detail.childFragmentManager.findFragmentByTag("RingDialogFragment") as RingDialogFragment
            assertEquals("d1", ring.requireArguments().getString("device_id"))
        }
    }

    @Test
    fun lostModeSwitchSendsTheServerTheNewState() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            server.answer("GET", "/devices/d1/lostmode", 200, """{"enabled":0,"device_name":"Galaxy Tab"}""")
            server.answer("POST", "/devices/d1/lostmode", 200, "{}")
            val detail = openDetail(server)
            val switch = detail.requireView().findViewById<SwitchCompat>(R.id.device_detail_lost_mode_switch)!!
            // usable once the server told the state: off
            waitFor { switch.isEnabled }
            assertFalse(switch.isChecked)
            switch.performClick()
            // Any non-GET request to a lostmode path counts as the change; its body must carry
            // enabled 1 for the switch turned on.
            waitFor { server.requests().any { it.path.contains("lostmode") && it.method != "GET" } }
            val sent = server.requests().first { it.path.contains("lostmode") && it.method != "GET" }
            // The body doubles as the failure message, so a failure shows what was sent.
            assertTrue(sent.body, sent.body.contains("\"enabled\":1"))
            // the server took it: the switch stays on and can be used again
            waitFor { switch.isEnabled }
            assertTrue(switch.isChecked)
        }
    }

    @Test
    fun lostModeStaysOffWhenTheServerRefuses() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            server.answer("GET", "/devices/d1/lostmode", 200, """{"enabled":0}""")
            // The change is refused with 500.
            server.answer("POST", "/devices/d1/lostmode", 500, "{}")
            val detail = openDetail(server)
            val switch = detail.requireView().findViewById<SwitchCompat>(R.id.device_detail_lost_mode_switch)!!
            waitFor { switch.isEnabled }
            switch.performClick()
            waitFor { server.requests().any { it.path.contains("lostmode") && it.method != "GET" } }
            // the refused request leaves the device (and the switch) as it was
            waitFor { switch.isEnabled }
            // Re-enabled and unchecked again, even though a click on a SwitchCompat toggles it.
            assertFalse(switch.isChecked)
        }
    }

    /** Sets this phone's own device id (the app's user settings). */
    private fun setCurrentDevice(id: String) {
        val app = ApplicationProvider.getApplicationContext<FindApplication>()
        // The update runs on the main looper; the builder and the result are cast to the app's own
        // settings types.
        onMainLooper { app.preferenceManager.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId(id).build() as UserSettings } }
    }

    /** d1's detail as the server tells it: offline finding on (the detail item's offlineFindConfig), notify-when-found [on]. */
    private fun offlineFindingDetail(on: Boolean) =
        """{}, "offlineFindConfig":"NORMAL", "findAppNotificationInfo":{"status":$on,"units":""}"""

    @Test
    fun notifyWhenFoundAsksTheServerToTellWhenTheDeviceIsFound() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            // this phone is another device; d1 (no presence known: not online) has offline finding on
            setCurrentDevice("own")
            // The PUT is accepted before the detail opens.
            server.answer("PUT", "/devices/d1/notifications/found", 200, """{"requestId":"r"}""")
            // the detail's JSON: features closed, then the item's other fields
            val detail = openDetail(server, features = offlineFindingDetail(false))
            val group = detail.requireView().findViewById<View>(R.id.device_detail_notify_found_group)!!
            val switch = detail.requireView().findViewById<SwitchCompat>(R.id.device_detail_notify_found_switch)!!
            // Waits for both: the notify group shown and its switch usable.
            waitFor { group.visibility == View.VISIBLE && switch.isEnabled }
            assertFalse(switch.isChecked)
            // the server will tell it on from now
            server.answer("GET", "/devices/d1", 200,
                """{"requestId":"r","timeCurrent":1,"item":{"type":"TAB","features":${offlineFindingDetail(true)},"ring":[{"units":"","status":4,"timeUpdated":1}]}}""")
            // The GET /devices/d1 reply was replaced just before this, so a refetch after the PUT
            // reports status true.
            switch.performClick()
            waitFor { server.requests().any { it.method == "PUT" && it.path == "/devices/d1/notifications/found" } }
            val sent = server.requests().first { it.method == "PUT" }
            assertTrue(sent.body, sent.body.contains("\"enabled\":true"))
            waitFor { switch.isEnabled }
            assertTrue(switch.isChecked)
            // one request for one change
            assertEquals(1, server.requests().count { it.method == "PUT" })
        }
    }

    @Test
    fun aPersonPickedFromTheShareListsAddRowIsOfferedTheDevicesShare() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val activity = openPicker(server)
            // The same intent is needed to route the answer back to the detail's pending request.
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            // it answers the person picked
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                Intent().putExtra("jsonResult", """[{"type":"guid","value":"friend"}]"""))
            // The share dialog is looked up on the activity's fragment manager, not the detail's.
            waitFor { activity.supportFragmentManager.findFragmentByTag("DeviceShareDialogFragment") != null }
            val share = activity.supportFragmentManager.findFragmentByTag("DeviceShareDialogFragment")!!.requireArguments()
            assertEquals("friend", share.getString("extra_user"))
            // extra_user holds the picked guid value, and extra_is_device_share_add marks the add
            // path.
            assertTrue(share.getBoolean("extra_is_device_share_add"))
        }
    }

    /** Opens the detail and taps its share list's add row (after the location row): the maker's people picker starts. */
    private fun openPicker(server: LocalFindServer): androidx.fragment.app.FragmentActivity {
        val detail = openDetail(server)
        val activity = detail.requireActivity()
        val rows = detail.requireView().findViewById<RecyclerView>(R.id.device_detail_share_list)!!
        // Two rows: the location row at 0 and the add row at 1. The holder at 1 must also be bound
        // before it can be cast to AddViewHolder.
        waitFor { rows.adapter != null && rows.adapter!!.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        (rows.findViewHolderForAdapterPosition(1) as AddViewHolder).binding.container.performClick()
        // peek leaves the intent queued, so the caller can take it with
        // nextStartedActivityForResult.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return activity
    }

    /**
     * Unlike the history test's walker, this takes every TextView, shown or not, and flattens the
     * children of each ViewGroup.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPickerThatIsNotInstalledIsToldAndOffersNoShare() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val activity = openPicker(server)
            // the picker answers 57: the social service is not installed
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, 57, Intent())
            val told = activity.getString(R.string.ses_not_installed)
            // The message must appear somewhere under the activity's decor view.
            waitFor { told in texts(activity.window.decorView) }
            // A failed pick leads to no share dialog.
            assertNull(activity.supportFragmentManager.findFragmentByTag("DeviceShareDialogFragment"))
        }
    }

    /** Waits until the detail shows its device. */
    private fun waitForDevice(detail: DeviceDetailFragment) {
        val name = detail.requireView().findViewById<TextView>(R.id.device_detail_name)!!
        waitFor { name.text.isNotEmpty() }
    }

    /** Taps the detail's remove item (once the device shows) and returns the remove dialog. */
    private fun openRemoveDialog(detail: DeviceDetailFragment): DialogFragment {
        // Waiting for the device first means the remove button acts on a loaded detail.
        waitForDevice(detail)
        detail.requireView().findViewById<View>(R.id.device_detail_remove_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The remove dialog lives on the activity's fragment manager under the tag
        // RemoveDeviceDialogFragment.
        return detail.requireActivity().supportFragmentManager.findFragmentByTag("RemoveDeviceDialogFragment") as DialogFragment
    }

    /**
     * requireDialog throws if the fragment holds no dialog.
     */
    private fun DialogFragment.clickRemove() {
        (requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * as? gives null once the container holds another fragment or none, which
     * removingAWatchAsksTheServerAndClosesTheDetail waits for.
     */
    private fun shownDetail(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as? DeviceDetailFragment

    @Test
    fun searchNearbyStartsTheFinderForTheDevice() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val detail = openDetail(server)
            detail.requireView().findViewById<View>(R.id.device_detail_search_nearby_button)!!.performClick()
            val activity = detail.requireActivity()
            waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(FinderActivity::class.java.name, started.component!!.className)
            // The finder gets the device id and the type string FMM in its search_nearby extras.
            assertEquals("d1", started.getStringExtra("search_nearby_device_id"))
            assertEquals("FMM", started.getStringExtra("search_nearby_device_type"))
        }
    }

    @Test
    fun onlyAFinderThatFoundTheDeviceOffersToRingIt() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val detail = openDetail(server)
            waitForDevice(detail)
            val activity = detail.requireActivity()
            val search = detail.requireView().findViewById<View>(R.id.device_detail_search_nearby_button)!!
            // closed without finding it: nothing more
            search.performClick()
            waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            // A cancelled result leaves the detail without a ring dialog.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent())
            ShadowLooper.idleMainLooper()
            assertNull(detail.childFragmentManager.findFragmentByTag("RingDialogFragment"))
            // found (result 1): the ring dialog opens for the device
            search.performClick()
            waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, 1, Intent())
            ShadowLooper.idleMainLooper()
            val ring = detail.childFragmentManager.findFragmentByTag("RingDialogFragment") as RingDialogFragment
            assertEquals("d1", ring.requireArguments().getString("device_id"))
        }
    }

    @Test
    fun removingAWatchAsksTheServerAndClosesTheDetail() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            server.answer("DELETE", "/devices/d1", 200, "{}")
            // A WATCH goes through the app's own DELETE; the tablet test below follows the account
            // path instead.
            val detail = openDetail(server, type = "WATCH")
            val activity = detail.requireActivity()
            val dialog = openRemoveDialog(detail)
            dialog.clickRemove()
            waitFor { server.requests().any { it.method == "DELETE" && it.path.endsWith("/devices/d1") } }
            // After the successful delete, the detail leaves cl_container_layout.
            waitFor { shownDetail(activity) == null }
        }
    }

    @Test
    fun aRefusedRemoveKeepsTheDetailAndTellsTheError() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            server.answer("DELETE", "/devices/d1", 500, "{}")
            val detail = openDetail(server, type = "WATCH")
            val dialog = openRemoveDialog(detail)
            dialog.clickRemove()
            // Either the dialog is detached or it is no longer showing; after that, the generic
            // error toast is checked and the detail is still present.
            waitFor { dialog.dialog == null || !dialog.requireDialog().isShowing }
            assertEquals(detail.getString(R.string.error), ShadowToast.getTextOfLatestToast())
            assertNotNull(shownDetail(detail.requireActivity()))
        }
    }

    @Test
    fun aTabletIsRemovedInTheAccountsDeviceListAndStaysWhileListed() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val detail = openDetail(server)
            val activity = detail.requireActivity()
            // the account app's device list is installed
            val accountList = Intent("com.samsung.android.samsungaccount.action.OPEN_DEVICE_MAIN_LIST")
            // Registers an activity that resolves the account action, so the remove flow can start
            // it.
            shadowOf(activity.packageManager).addResolveInfoForIntent(accountList, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.osp.app.signin"; name = "DeviceList" }
            })
            val dialog = openRemoveDialog(detail)
            dialog.clickRemove()
            waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            // The started intent is matched by its action only.
            assertEquals(accountList.action, started.action)
            // back from the account, the device is still listed: the dialog stays, the detail too
            shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent())
            // The same RemoveDeviceViewModel the dialog uses, scoped to the dialog fragment.
            val removal = ViewModelProvider(dialog)[RemoveDeviceViewModel::class.java]
            waitFor { removal.state.value != null }
            // The state is a ShareError whose error message is DEVICE_NOT_REMOVED_YET.
            assertEquals("DEVICE_NOT_REMOVED_YET", (removal.state.value as ShareError).error.message)
            assertTrue(dialog.requireDialog().isShowing)
            assertNotNull(shownDetail(activity))
            // a tablet is never removed through the app's request
            assertFalse(server.requests().any { it.method == "DELETE" })
        }
    }

    @Test
    fun aLocatedDeviceShowsItsAddressAndNavigateStartsDirectionsThere() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            // the tablet's last location is stored
            val address = "110 Sejong-daero, Jung-gu, Seoul"
            // A stored location for d1 carrying the address; the location view shows that text
            // unchanged.
            val detail = openDetail(server, locations = listOf(LocationModel("d1", "1", LatLng("37.5665", "126.978"), address)))
            val location = detail.requireView().findViewById<TextView>(R.id.device_detail_location)!!
            waitFor { location.text.toString() == address }
            val activity = detail.requireActivity()
            // Google Maps is installed and takes navigation links
            val maps = "com.google.android.apps.maps"
            val pm = shadowOf(activity.packageManager)
            // Installs the maps package and registers its Route activity for ACTION_VIEW with the
            // google.navigation scheme, so a directions intent resolves to it.
            pm.installPackage(PackageInfo().also { info ->
                info.packageName = maps
                info.applicationInfo = ApplicationInfo().also { it.packageName = maps }
            })
            val route = ComponentName(maps, "$maps.Route")
            pm.addActivityIfNotPresent(route)
            pm.addIntentFilterForActivity(route, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
            detail.requireView().findViewById<View>(R.id.device_detail_navigate_button)!!.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(maps, started.`package`)
            // The URI is google.navigation:q= followed by the stored latitude and longitude
            // strings joined by a comma, and the intent is pinned to the maps package.
            assertEquals("google.navigation:q=37.5665,126.978", started.data.toString())
        }
    }

    @Test
    fun budsWhoseEarbudsLieTogetherShowTheirDetail() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            // both earbuds were last seen at one spot: their locations fold into one group
            val spot = LatLng("37.5665", "126.978")
            // Two locations for d1 that differ only in units, L and R.
            val detail = openDetail(server, type = "BUDS", locations = listOf(
                LocationModel("d1", "1", spot, units = "L"),
                LocationModel("d1", "1", spot, units = "R")))
            val name = detail.requireView().findViewById<TextView>(R.id.device_detail_name)!!
            waitFor { name.text.isNotEmpty() }
            // A BUDS device with grouped earbud locations still loads the detail and its name.
            assertEquals("Galaxy Tab", name.text.toString())
        }
    }
}
