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
import app.device.ui.ShareError
import app.fragment.RemoveDeviceViewModel
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import app.devices.firstRow
import app.devices.openDevicesTab
import app.devices.waitFor
import app.obtazo.ui.RingDialogFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity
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
    private fun openDetail(server: LocalFindServer, type: String = "TAB"): DeviceDetailFragment {
        val (activity, list) = openDevicesTab(server, type = type)
        (list.firstRow().binding.includedLayout.ringItem.getChildAt(0) as ViewGroup).performClick()
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as DeviceDetailFragment
    }

    @Test
    fun tappingADeviceShowsItsDetail() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val detail = openDetail(server)
            assertEquals("d1", detail.requireArguments().getString("device_id"))
            val name = detail.requireView().findViewById<TextView>(R.id.device_detail_name)!!
            waitFor { name.text.isNotEmpty() }
            assertEquals("Galaxy Tab", name.text.toString())
            // ring opens the ring dialog for this device
            detail.requireView().findViewById<View>(R.id.device_detail_ring_button)!!.performClick()
            ShadowLooper.idleMainLooper()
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
            waitFor { server.requests().any { it.path.contains("lostmode") && it.method != "GET" } }
            val sent = server.requests().first { it.path.contains("lostmode") && it.method != "GET" }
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
            server.answer("POST", "/devices/d1/lostmode", 500, "{}")
            val detail = openDetail(server)
            val switch = detail.requireView().findViewById<SwitchCompat>(R.id.device_detail_lost_mode_switch)!!
            waitFor { switch.isEnabled }
            switch.performClick()
            waitFor { server.requests().any { it.path.contains("lostmode") && it.method != "GET" } }
            // the refused request leaves the device (and the switch) as it was
            waitFor { switch.isEnabled }
            assertFalse(switch.isChecked)
        }
    }

    /** Waits until the detail shows its device. */
    private fun waitForDevice(detail: DeviceDetailFragment) {
        val name = detail.requireView().findViewById<TextView>(R.id.device_detail_name)!!
        waitFor { name.text.isNotEmpty() }
    }

    /** Taps the detail's remove item (once the device shows) and returns the remove dialog. */
    private fun openRemoveDialog(detail: DeviceDetailFragment): DialogFragment {
        waitForDevice(detail)
        detail.requireView().findViewById<View>(R.id.device_detail_remove_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        return detail.requireActivity().supportFragmentManager.findFragmentByTag("RemoveDeviceDialogFragment") as DialogFragment
    }

    private fun DialogFragment.clickRemove() {
        (requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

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
            val detail = openDetail(server, type = "WATCH")
            val activity = detail.requireActivity()
            val dialog = openRemoveDialog(detail)
            dialog.clickRemove()
            waitFor { server.requests().any { it.method == "DELETE" && it.path.endsWith("/devices/d1") } }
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
            shadowOf(activity.packageManager).addResolveInfoForIntent(accountList, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.osp.app.signin"; name = "DeviceList" }
            })
            val dialog = openRemoveDialog(detail)
            dialog.clickRemove()
            waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(accountList.action, started.action)
            // back from the account, the device is still listed: the dialog stays, the detail too
            shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent())
            val removal = ViewModelProvider(dialog)[RemoveDeviceViewModel::class.java]
            waitFor { removal.state.value != null }
            assertEquals("DEVICE_NOT_REMOVED_YET", (removal.state.value as ShareError).error.message)
            assertTrue(dialog.requireDialog().isShowing)
            assertNotNull(shownDetail(activity))
            // a tablet is never removed through the app's request
            assertFalse(server.requests().any { it.method == "DELETE" })
        }
    }

    @Test
    fun navigateStartsDirectionsInTheInstalledNavigationApp() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val detail = openDetail(server)
            waitForDevice(detail)
            val activity = detail.requireActivity()
            // Google Maps is installed and takes navigation links
            val maps = "com.google.android.apps.maps"
            val pm = shadowOf(activity.packageManager)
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
            assertEquals("google.navigation", started.data!!.scheme)
        }
    }
}
