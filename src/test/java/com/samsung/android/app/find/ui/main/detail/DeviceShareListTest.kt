/*
 * Robolectric tests of the list of people a device is shared with, on the device's detail page.
 * Each test installs the in-memory key store, opens a LocalFindServer inside use so it is closed
 * at the end, and calls openDetail. openDetail writes two share records to the app database, opens
 * the Devices tab on that server, opens the first device's detail and waits for a three-row list.
 * Tests then click rows, switches and dialog buttons, and check the requests the server recorded
 * and what the list shows. closeActivity tears the started activity down after each test.
 */
package com.samsung.android.app.find.ui.main.detail

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import account.AccountManager2
import app.data.local.DatabaseDataSource
import app.deviceshare.LocationViewHolder
import app.deviceshare.PeopleViewHolder
import app.devices.firstRow
import app.devices.includedLayout
import app.devices.openDevicesTab
import app.devices.startedMain
import app.di3.AppComponent
import app.entity.LocationShareRequest
import app.find.network.onMainLooper
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The people a device is shared with, on its detail page (opened from the Devices tab), on the app's own DI and server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class DeviceShareListTest {
    /**
     * Runs after every test: the activity kept in startedMain is paused, stopped and destroyed,
     * and the field is cleared so the next test opens its own. The safe calls skip all of it when
     * no activity was started.
     */
    @After
    fun closeActivity() {
        startedMain?.pause()?.stop()?.destroy()
        startedMain = null
    }

    /** My tablet d1 shared with "you" (location on) and my d2 with "other". */
    private fun openDetail(server: LocalFindServer): Pair<DeviceDetailFragment, RecyclerView> {
        val context = ApplicationProvider.getApplicationContext<FindApplication>()
        val component = context.componentManager.generatedComponent() as AppComponent
        // The signed-in user's id, used as the owner id in both share records.
        val me = (component.accountManagerProvider.get() as AccountManager2).buildAccountInfo().userId
        val local = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)
        // The records are written before the Devices tab opens, so they are already stored when
        // the detail loads its list.
        onMainLooper {
            // d1 and d2 differ in the device, the person and the eighth argument, which is 1 here
            // and 0 for d2.
            local.updateDeviceShareData(LocationShareRequest(0, "d1", me, "me", "Galaxy Tab", "you", 5L, 1, 0))
            local.updateDeviceShareData(LocationShareRequest(0, "d2", me, "me", "Watch", "other", 5L, 0, 0))
        }
        val (main, list) = openDevicesTab(server)
        (list.firstRow().binding.includedLayout.ringItem.getChildAt(0) as android.view.ViewGroup).performClick()
        ShadowLooper.idleMainLooper()
        val detail = main.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as DeviceDetailFragment
        val rows = detail.requireView().findViewById<RecyclerView>(R.id.device_detail_share_list)!!
        // The three items are the location row, the row for "you" and the add row. Also waiting
        // for a bound holder at position 2 lets row() and locationSwitch() find holders for
        // positions 0 to 2 instead of failing on null.
        waitFor { rows.adapter != null && rows.adapter!!.itemCount == 3 && rows.findViewHolderForAdapterPosition(2) != null }
        return detail to rows
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun RecyclerView.locationSwitch() = (findViewHolderForAdapterPosition(0) as PeopleViewHolder).binding.switchItem.switchButton

    /**
     * Waits until a fragment with this tag is in the activity's fragment manager, then returns its
     * dialog. The casts fail if the fragment is not a DialogFragment or its dialog is not an
     * AlertDialog.
     */
    private fun DeviceDetailFragment.dialog(tag: String): AlertDialog {
        waitFor { requireActivity().supportFragmentManager.findFragmentByTag(tag) != null }
        return (requireActivity().supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog() as AlertDialog
    }

    @Test
    fun detailListsThePeopleTheDeviceIsSharedWith() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val (detail, rows) = openDetail(server)
            assertEquals(View.VISIBLE, detail.requireView().findViewById<View>(R.id.device_detail_share_group)!!.visibility)
            // location row (its shares carry the location), a row for each person, the add row
            waitFor { rows.locationSwitch().isChecked }
            // the one person d1 is shared with ("other" has d2 only)
            assertEquals("you", (rows.findViewHolderForAdapterPosition(1) as LocationViewHolder).binding.people.userId)
            assertTrue(rows.row(1).findViewById<View>(R.id.item_device_share_people_name)!!.isShown)
        }
    }

    @Test
    fun stoppingSharingWithAPersonTellsTheServerAndDropsTheRow() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            server.answer("POST", "/shares/device/FINISH", 200, "{}")
            val (detail, rows) = openDetail(server)
            // Clicking the "you" row opens DeviceShareDialogFragment, and its positive button
            // confirms ending the share.
            rows.row(1).performClick()
            detail.dialog("DeviceShareDialogFragment").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor { server.requests().any { it.path == "/shares/device/FINISH" } }
            val sent = server.requests().first { it.path == "/shares/device/FINISH" }
            // Bodies are checked by substring, so field order and any other fields do not matter;
            // passing the body as the message prints it when a check fails.
            assertTrue(sent.body, sent.body.contains("\"target_user_id\":\"you\""))
            assertTrue(sent.body, sent.body.contains("\"request_device_id\":\"d1\""))
            // the person's row goes: location and add rows stay
            waitFor { rows.adapter!!.itemCount == 2 }
        }
    }

    @Test
    fun turningLocationOffIsSentForTheDeviceAndARefusalTurnsTheSwitchBack() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            server.answer("POST", "/shares/device/UPDATE", 500, "{}")
            val (detail, rows) = openDetail(server)
            waitFor { rows.locationSwitch().isChecked }
            rows.locationSwitch().performClick()
            // The switch turns off on the click itself, before the dialog is confirmed or anything
            // is sent.
            assertFalse(rows.locationSwitch().isChecked)
            detail.dialog("DeviceLocationShareDialogFragment").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor { server.requests().any { it.path == "/shares/device/UPDATE" } }
            val sent = server.requests().first { it.path == "/shares/device/UPDATE" }
            assertTrue(sent.body, sent.body.contains("\"is_location_shared\":0"))
            assertTrue(sent.body, sent.body.contains("\"request_device_id\":\"d1\""))
            // refused: the device's shares keep the location, and so does the switch
            waitFor { rows.locationSwitch().isChecked }
        }
    }

    @Test
    fun cancellingTheLocationDialogSendsNothing() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            val (detail, rows) = openDetail(server)
            waitFor { rows.locationSwitch().isChecked }
            rows.locationSwitch().performClick()
            assertFalse(rows.locationSwitch().isChecked)
            detail.dialog("DeviceLocationShareDialogFragment").getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            waitFor { rows.locationSwitch().isChecked }
            // The prefix covers both FINISH and UPDATE, so no share request of either kind went
            // out after Cancel.
            assertFalse(server.requests().any { it.path.startsWith("/shares/device") })
        }
    }
}
