/*
 * Walks an item's lost-mode screens against a LocalFindServer. Each test has the server serve two
 * tags and a lost-mode JSON, signs in, opens tag-1's detail screen and taps its lost-mode row.
 * With lost mode on, the row leads to the viewer: turning off sends a PUT and closes it, a 500
 * keeps it open with a failure message, and its settings item opens the set screen in edit mode.
 * With lost mode off, the row leads to the guide and then the set screen, where turning on checks
 * the email, trims it and sends the picked message key. Each server is closed by use when its test
 * ends.
 */
package app.milebex.viewer

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.find.items.ItemsDetailFragment
import app.find.network.AppSetUp
import app.find.network.ServedTag
import app.find.network.serveTags
import app.find.server.LocalFindServer
import app.permission.FragmentNavigator
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.samsung.android.app.find.settle

/** An item's lost mode: the detail's lost-mode row opens its viewer (on), whose "turn off" goes to the server stand-in, or (off) the guide, whose "next" opens the set screen that turns it on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class MileBexViewerFragmentTest : AppSetUp() {
    /** The server holds the tag (its model has lost mode) with this lost mode ([lostMode], its JSON); opens its detail as the item card does, and taps the lost-mode row. */
    private fun tapLostModeRow(server: LocalFindServer, lostMode: String): MainActivity {
        server.serveTags(ServedTag("tag-0", "Keys"), ServedTag("tag-1", "Collar"), features = """"nfc":true""")
        // The lost-mode endpoint answers with the given JSON wrapped under item, which decides
        // whether the row leads to the viewer or the guide.
        server.answer("GET", "/tag/devices/tag-1/lostmode", 200, """{"item":$lostMode}""")
        // The answers are registered and the account signed in before the activity is built, so
        // they are already in place when the screens make their requests.
        signIn(server)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, activity.supportFragmentManager, ItemsDetailFragment(), bundleOf("device_id" to "tag-1"), 56)
        // Runs pending transactions so the detail fragment is in the manager before the lookup on
        // the next line.
        activity.supportFragmentManager.executePendingTransactions()
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<ItemsDetailFragment>().single()
        val row = detail.binding.switchView
        // The row is clicked only once it is visible and the detail has finished loading, so the
        // click acts on the loaded lost-mode state.
        settle { row.visibility == View.VISIBLE && !detail.viewModel.isLoading.value }
        assertEquals(View.VISIBLE, row.visibility)
        // The click goes to the row's container view.
        row.container.performClick()
        return activity
    }

    private fun openViewer(server: LocalFindServer): Pair<MainActivity, MileBexViewerFragment> {
        // enabled true sends the row to the viewer; the message is a predefined key, so the viewer
        // has to show its string rather than the key.
        val activity = tapLostModeRow(server, """{"enabled":true,"message":"DREAM_SACP_BODY_PLEASE_CONTACT_ME_AND_HELP_MY_LOST_PET_COME_BACK_HOME",""" +
            """"messageType":"PREDEFINED","phoneNumber":"01012345678","email":"me@example.com"}""")
        settle { activity.supportFragmentManager.fragments.any { it is MileBexViewerFragment } }
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<MileBexViewerFragment>().single()
    }

    @Test
    fun theLostModeRowOpensTheViewerWithTheItemsMessageAndContact() {
        LocalFindServer().use { server ->
            val (_, viewer) = openViewer(server)
            val binding = viewer.binding
            // Polls until the contact field is filled and the bottom bar shows, before any field
            // is read.
            settle { binding.nameInput.text.isNotEmpty() && binding.bottomNav.visibility == View.VISIBLE }
            // The email is read from nameInput and the phone number from input.
            assertEquals("me@example.com", binding.nameInput.text.toString())
            assertEquals("01012345678", binding.input.text.toString())
            // the predefined message key is shown as its text
            assertEquals(context.getString(R.string.items_lost_message02), binding.valueInput.text.toString())
            assertEquals(View.VISIBLE, binding.container.visibility)
        }
    }

    @Test
    fun turningOffSendsItToTheServerAndClosesTheViewer() {
        LocalFindServer().use { server ->
            server.answer("PUT", "/tag/devices/tag-1/lostmode", 200, "")
            val (activity, viewer) = openViewer(server)
            settle { viewer.binding.bottomNav.visibility == View.VISIBLE }
            viewer.binding.bottomNav.findViewById<View>(R.id.menu_turn_off)!!.performClick()
            // Closing the viewer happens after the server answers, so the test polls until it is
            // gone.
            settle { activity.supportFragmentManager.fragments.none { it is MileBexViewerFragment } }
            val put = server.requests().single { it.method == "PUT" && it.path == "/tag/devices/tag-1/lostmode" }
            // Turning off sends only the enabled flag, with no message or contact.
            assertEquals("""{"enabled":false}""", put.body)
            assertTrue(activity.supportFragmentManager.fragments.none { it is MileBexViewerFragment })
        }
    }

    @Test
    fun aRefusedTurnOffKeepsTheViewerAndSaysSo() {
        LocalFindServer().use { server ->
            server.answer("PUT", "/tag/devices/tag-1/lostmode", 500, "{}")
            val (activity, viewer) = openViewer(server)
            settle { viewer.binding.bottomNav.visibility == View.VISIBLE }
            // A snackbar an earlier test left stays current with the library (its timeout went with that test's clock);
            // the viewer's, held weakly while it waits, could be collected. One held here takes its place and times out.
            val earlier = Snackbar.make(viewer.requireView(), "", Snackbar.LENGTH_SHORT).apply { show() }
            // Waits until the snackbar made here is neither shown nor queued, so the viewer's own
            // failure snackbar can show next.
            settle(step = 100) { !earlier.isShownOrQueued }
            viewer.binding.bottomNav.findViewById<View>(R.id.menu_turn_off)!!.performClick()
            val failed = context.getString(R.string.items_setting_register_done_failed)
            // Searches the whole view tree recursively for a TextView with the failure text, so
            // the message is found wherever in the window it is attached.
            fun shown(v: View): Boolean = (v is TextView && v.text.toString() == failed) ||
                (v is android.view.ViewGroup && (0 until v.childCount).any { shown(v.getChildAt(it)) })
            settle { shown(activity.window.decorView) }
            assertTrue(shown(activity.window.decorView))
            // The viewer stays open after a refused turn-off.
            assertTrue(activity.supportFragmentManager.fragments.any { it is MileBexViewerFragment })
        }
    }

    @Test
    fun theToolbarsSettingsItemOpensTheSetScreenForTheItem() {
        LocalFindServer().use { server ->
            val (activity, viewer) = openViewer(server)
            val menu = viewer.binding.toolbar.menu
            settle { menu.findItem(R.id.menuSettings) != null }
            // performIdentifierAction runs the item's action as a tap would and returns true only
            // if it was handled.
            assertTrue(menu.performIdentifierAction(R.id.menuSettings, 0))
            val fragments = activity.supportFragmentManager
            settle { fragments.fragments.any { it is MileBexSetFragment } }
            val set = fragments.fragments.filterIsInstance<MileBexSetFragment>().single()
            assertEquals("tag-1", set.deviceId)
            // Reached from the viewer, the set screen opens for the same device with isEdit set.
            assertTrue(set.requireArguments().getBoolean("isEdit"))
        }
    }

    /** A tag with lost mode off: taps the lost-mode row, then the guide's "next". */
    private fun openSetScreen(server: LocalFindServer): Pair<MainActivity, MileBexSetFragment> {
        // With lost mode off, the row leads to the guide instead of the viewer.
        val activity = tapLostModeRow(server, """{"enabled":false}""")
        val fragments = activity.supportFragmentManager
        settle { fragments.fragments.any { it is MileBexGuideFragment } }
        val guide = fragments.fragments.filterIsInstance<MileBexGuideFragment>().single()
        guide.requireView().findViewById<View>(R.id.menu_start_now)!!.performClick()
        settle { fragments.fragments.any { it is MileBexSetFragment } }
        // Moving on from the guide removes it from the fragment manager.
        assertTrue(fragments.fragments.none { it is MileBexGuideFragment })
        return activity to fragments.fragments.filterIsInstance<MileBexSetFragment>().single()
    }

    private fun turnOn(set: MileBexSetFragment) {
        val binding = set.viewBinding!!
        // The spaces around the address check that it is trimmed before it is sent; the phone
        // number goes into nameInput.
        binding.emailInput.setText(" me@example.com ")
        binding.nameInput.setText("01012345678")
        binding.bottomNav.findViewById<View>(R.id.menu_turn_on)!!.performClick()
    }

    @Test
    fun withLostModeOffTheRowOpensTheGuideAndTheSetScreenTurnsItOn() {
        LocalFindServer().use { server ->
            server.answer("PUT", "/tag/devices/tag-1/lostmode", 200, "")
            val (activity, set) = openSetScreen(server)
            turnOn(set)
            settle { activity.supportFragmentManager.fragments.none { it is MileBexSetFragment } }
            val put = server.requests().single { it.method == "PUT" && it.path == "/tag/devices/tag-1/lostmode" }
            // With the spinner left as it opened, the default message key is sent with the phone
            // number and trimmed email, and with no messageType field.
            assertEquals("""{"enabled":true,"message":"DREAM_SACP_BODY_IM_TRACKING_THIS_ITEM_AND_TRYING_TO_FIND_IT_SO_PLEASE_CONTACT_ME","phoneNumber":"01012345678","email":"me@example.com"}""", put.body)
            assertTrue(activity.supportFragmentManager.fragments.none { it is MileBexSetFragment })
        }
    }

    @Test
    fun theMessagePickedIsShownMarkedAndSent() {
        LocalFindServer().use { server ->
            server.answer("PUT", "/tag/devices/tag-1/lostmode", 200, "")
            val (activity, set) = openSetScreen(server)
            val spinner = set.viewBinding!!.spinnerView
            // Index 2 must show items_lost_message03 as the selected text.
            spinner.setSelection(2)
            settle { (spinner.selectedView as TextView?)?.text.toString() == context.getString(R.string.items_lost_message03) }
            assertEquals(context.getString(R.string.items_lost_message03), (spinner.selectedView as TextView).text.toString())
            // the open list marks the picked row only
            assertEquals(View.VISIBLE, spinner.adapter.getDropDownView(2, null, spinner).findViewById<View>(R.id.status_icon)!!.visibility)
            assertEquals(View.GONE, spinner.adapter.getDropDownView(0, null, spinner).findViewById<View>(R.id.status_icon)!!.visibility)
            turnOn(set)
            settle { activity.supportFragmentManager.fragments.none { it is MileBexSetFragment } }
            val put = server.requests().single { it.method == "PUT" && it.path == "/tag/devices/tag-1/lostmode" }
            // Only the message key is checked; passing the body as the assertion message shows it
            // on failure.
            assertTrue(put.body, put.body.contains(""""message":"DREAM_SACP_BODY_THIS_IS_A_LOST_ITEM_THATS_IMPORTANT_TO_ME_SO_PLEASE_HELP_ME_GET_IT_BACK""""))
        }
    }

    @Test
    fun aRefusedUpdateKeepsTheSetScreenAndABadEmailSendsNothing() {
        LocalFindServer().use { server ->
            server.answer("PUT", "/tag/devices/tag-1/lostmode", 500, "{}")
            val (activity, set) = openSetScreen(server)
            val binding = set.viewBinding!!
            // An invalid address must stop the turn-on before any request is made.
            binding.emailInput.setText("not an address")
            binding.bottomNav.findViewById<View>(R.id.menu_turn_on)!!.performClick()
            // A predicate that never holds makes settle run its full 3_000 millis, giving any
            // request time to be sent before the check.
            settle(millis = 3_000) { false }
            // The email error is shown on nameLayout.
            assertEquals(context.getString(R.string.items_lost_mode_set_email_error), binding.nameLayout.error.toString())
            assertTrue(server.requests().none { it.method == "PUT" && it.path == "/tag/devices/tag-1/lostmode" })
            // Valid input now reaches the server, which answers 500.
            turnOn(set)
            settle { server.requests().any { it.method == "PUT" && it.path == "/tag/devices/tag-1/lostmode" } }
            // The wait after the refused PUT gives the set screen time to close; it must still be
            // there afterwards.
            settle(millis = 3_000) { false }
            assertTrue(server.requests().any { it.method == "PUT" && it.path == "/tag/devices/tag-1/lostmode" })
            assertTrue(activity.supportFragmentManager.fragments.any { it is MileBexSetFragment })
        }
    }
}
