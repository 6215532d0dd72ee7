/*
 * Runs the app's own application, DI and server in Robolectric to drive the location switch in a
 * device detail share list. turnLocationOn stores a share of device d1 with "you", opens the
 * devices tab and then d1's detail, flips the switch and returns the location dialog that opens.
 * One test confirms the dialog and expects an UPDATE with the location shared and the switch left
 * on. The other signs in as a child account with KOR codes and expects a guardian consent dialog
 * and no share request. closeActivity tears down the shared main activity and clears the
 * child-account property, so later tests start without them.
 */
package app.fragment

import app.find.network.AppSetUp
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import account.AccountManager2
import app.consent2.GuardianConsentDialog
import app.data.local.DatabaseDataSource
import app.deviceshare.PeopleViewHolder
import app.devices.firstRow
import app.devices.includedLayout
import app.devices.openDevicesTab
import app.devices.startedMain
import app.entity.LocationShareRequest
import app.find.network.onMainLooper
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment
import com.samsung.android.app.find.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The device detail share list's location switch opens the location dialog (DetailActionHandler), on the app's own DI and server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ChildActionDialogFragmentTest : AppSetUp() {
    @After
    fun closeActivity() {
        startedMain?.pause()?.stop()?.destroy()
        startedMain = null
        // The property set by aChildAccountAsksTheGuardianFirst would otherwise mark later tests
        // in the same JVM as a child account.
        System.clearProperty("find.sa.is_child_account")
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView, in child order.
     * Other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** My tablet d1, shared with "you" without its location: its detail's share list, the location switch flipped on, and the dialog that opens (its privacy link: the notice, or in Korea the policy). */
    private fun turnLocationOn(server: LocalFindServer): Triple<MainActivity, RecyclerView, AlertDialog> {
        // The signed-in user's id becomes the owner of the share row inserted below.
        val me = (component.accountManagerProvider.get() as AccountManager2).buildAccountInfo().userId
        val local = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)
        onMainLooper { local.updateDeviceShareData(LocationShareRequest(0, "d1", me, "me", "Galaxy Tab", "you", 5L, 0, 0)) }
        val (main, list) = openDevicesTab(server)
        (list.firstRow().binding.includedLayout.ringItem.getChildAt(0) as ViewGroup).performClick()
        ShadowLooper.idleMainLooper()
        val detail = main.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as DeviceDetailFragment
        val rows = detail.requireView().findViewById<RecyclerView>(R.id.device_detail_share_list)!!
        // The switch is read from the holder at position 0, so the test waits for three items and
        // for that holder to be bound.
        waitFor { rows.adapter?.itemCount == 3 && rows.findViewHolderForAdapterPosition(0) != null }
        assertTrue(!rows.locationSwitch().isChecked)
        rows.locationSwitch().performClick()
        // The dialog fragment is added after the click returns, so the test waits for the tag
        // before casting it.
        waitFor { main.supportFragmentManager.findFragmentByTag("DeviceLocationShareDialogFragment") != null }
        val fragment = main.supportFragmentManager.findFragmentByTag("DeviceLocationShareDialogFragment") as ChildActionDialogFragment
        val dialog = fragment.requireDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The texts are joined with "|" so that a failed assertion prints all the dialog's texts.
        val shown = texts(dialog.window!!.decorView).joinToString("|")
        assertTrue(shown, shown.contains("Galaxy Tab") && shown.contains("Privacy"))
        return Triple(main, rows, dialog)
    }

    // the row's holder can be replaced when the list changes: read the switch afresh
    private fun RecyclerView.locationSwitch() = (findViewHolderForAdapterPosition(0) as PeopleViewHolder).binding.switchItem.switchButton

    @Test
    fun turningLocationOnAsksWithThePrivacyNoticeAndTellsTheServer() {
        InMemoryAndroidKeyStore.install()
        LocalFindServer().use { server ->
            server.answer("POST", "/shares/device/UPDATE", 200, "{}")
            val (main, rows, dialog) = turnLocationOn(server)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor { server.requests().any { it.path == "/shares/device/UPDATE" } }
            val sent = server.requests().first { it.path == "/shares/device/UPDATE" }
            // Both checks match raw JSON fragments, so the body must encode the flag as the number
            // 1 and the device id as a string.
            assertTrue(sent.body, sent.body.contains("\"is_location_shared\":1"))
            assertTrue(sent.body, sent.body.contains("\"request_device_id\":\"d1\""))
            // the dialog closes, and the device's shares now carry its location
            waitFor { main.supportFragmentManager.findFragmentByTag("DeviceLocationShareDialogFragment") == null }
            // The holder is looked up again inside the wait, because the switch being checked may
            // belong to a newer holder.
            waitFor { rows.findViewHolderForAdapterPosition(0) != null && rows.locationSwitch().isChecked }
        }
    }

    /** A child account (in Korea) asks its guardian first: the consent dialog opens, and nothing is sent. */
    @Test
    fun aChildAccountAsksTheGuardianFirst() {
        // This is set before sign-in so the account reads as a child's; closeActivity clears it.
        System.setProperty("find.sa.is_child_account", "true")
        LocalFindServer().use { server ->
            signIn(server, cc = "KOR", mcc = "450")
            val (main, _, dialog) = turnLocationOn(server)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor { main.supportFragmentManager.findFragmentByTag("ActionForChildDialogFragment") != null }
            val consent = main.supportFragmentManager.findFragmentByTag("ActionForChildDialogFragment") as GuardianConsentDialog
            // The consent dialog gets the consent type, the device as its target, and the share's
            // other user in its "userId" argument.
            assertEquals("START_DEVICE_SHARE_KOREA", consent.consentType)
            assertEquals("d1", consent.targetId)
            assertEquals("you", consent.requireArguments().getString("userId"))
            // The location dialog stays open behind the consent dialog.
            assertTrue(dialog.isShowing)
            // Any path under "/shares/device" counts, so no share request of any kind may be sent
            // before consent.
            assertTrue(server.requests().none { it.path.startsWith("/shares/device") })
        }
    }
}
