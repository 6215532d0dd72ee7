/*
 * Robolectric tests of the lost-mode and lock flows of device d1, on the app's DI with a
 * LocalFindServer. openDetail signs in, opens the Devices tab with the given type and features,
 * stores "own" as the current device and opens d1's detail. openGuide goes on to the lost-mode
 * guide and returns the nav host inside LostModeHostFragment. Tests move through the screens with
 * tap (a bottom-navigation item) and type (an EditText), then check the requests the server
 * recorded, the current destination and the texts shown. The lock tests add lockablePhone, which
 * answers the pass and wallet checks, and lockWithPin, which fills in and sends the PIN form.
 */
package com.samsung.android.app.find.ui.main.detail.lostmode

import android.os.Bundle
import app.find.network.AppSetUp
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.devicedetail.CardListDialogFragment
import app.devices.firstRow
import app.devices.includedLayout
import app.devices.openDevicesTab
import app.find.network.onMainLooper
import app.find.server.LocalFindServer
import app.preferences.SmpPreferences
import app.ui.binding.HeaderBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.push.FindSmpFcmService
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment
import com.samsung.android.app.find.waitFor
import com.samsung.android.app.find.ui.main.detail.detailview.DetailSwitchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The lost-mode and lock screens of a device, opened from its detail (Devices tab), on the app's own DI and its server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class LostModeScreensTest : AppSetUp() {
    /** Signs in as "me" on this phone ("own") and opens d1's detail (its [type] and [features] as the server tells them). */
    private fun openDetail(server: LocalFindServer, type: String = "TAB", features: String = "{}"): Pair<MainActivity, DeviceDetailFragment> {
        // signIn and context come from AppSetUp.
        signIn(server)
        val (activity, list) = openDevicesTab(server, features, type)
        // Stores "own" as the current device id through a rebuilt settings object. This happens
        // after the tab opens and before d1's row is clicked.
        onMainLooper { context.preferenceManager.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("own").build() as UserSettings } }
        (list.firstRow().binding.includedLayout.ringItem.getChildAt(0) as View).performClick()
        ShadowLooper.idleMainLooper()
        // The cast fails unless the click put a DeviceDetailFragment in cl_container_layout.
        return activity to activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as DeviceDetailFragment
    }

    /** d1's detail, then its lost-mode settings; returns the lost-mode nav host. */
    private fun openGuide(server: LocalFindServer): NavHostFragment {
        val (activity, detail) = openDetail(server)
        // the detail knows the lost-mode state once its switch can be used
        val switch = detail.requireView().findViewById<View>(R.id.device_detail_lost_mode_switch)!!
        waitFor { switch.isEnabled }
        // The guide replaces the detail with LostModeHostFragment in cl_container_layout, which
        // navHost reads.
        detail.requireView().findViewById<View>(R.id.device_detail_lost_mode_guide)!!.performClick()
        ShadowLooper.idleMainLooper()
        return navHost(activity)
    }

    private fun navHost(activity: MainActivity): NavHostFragment {
        // Fails with a cast error unless the lost-mode host is the fragment in
        // cl_container_layout. The nav host is its child in lost_mode_nav_host.
        val host = activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as LostModeHostFragment
        return host.childFragmentManager.findFragmentById(R.id.lost_mode_nav_host) as NavHostFragment
    }

    /**
     * The current screen of the lost-mode graph; fails if there is none.
     */
    private fun NavHostFragment.screen(): Fragment = childFragmentManager.primaryNavigationFragment!!

    private fun Fragment.tap(menuItem: Int) {
        // Tries backgound_left_button first. When that view or the item is missing, it falls back
        // to bottom_navigation, where a missing item fails the test. The idle runs whatever the
        // tap queued.
        requireView().findViewById<BottomNavigationView>(R.id.backgound_left_button)
            ?.findViewById<View>(menuItem)?.performClick()
            ?: requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(menuItem)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun Fragment.type(id: Int, text: String) {
        // Idles the main looper so anything the text change queued runs before the next step.
        requireView().findViewById<EditText>(id)!!.setText(text)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun startTurnsLostModeOnWithTheMessageAndContactAndReturnsToTheDetail() {
        LocalFindServer().use { server ->
            server.answer("GET", "/devices/d1/lostmode", 200, """{"enabled":0}""")
            server.answer("POST", "/devices/d1/lostmode", 200, "{}")
            val nav = openGuide(server)
            val guide = nav.screen() as LostModeGuideFragment
            // The default type TAB is shown as "Tablet" on the guide.
            assertEquals("Tablet", guide.requireView().findViewById<TextView>(R.id.location_history_device_options_select_card)!!.text.toString())
            // lost mode is off: "start" opens the message and contact form
            guide.tap(R.id.menu_start_now)
            val edit = nav.screen() as LostModeEditFragment
            // Checks the navigation destination as well as the fragment class.
            assertEquals(R.id.lostModeEditFragment, nav.navController.currentDestination!!.id)
            edit.type(R.id.lost_mode_phone_input, "Please call me")
            edit.type(R.id.lost_mode_pin_input, "01012345678")
            // not an email address: told, nothing sent
            edit.type(R.id.lost_mode_viewer_email, "me at example")
            edit.tap(R.id.menu_turn_on)
            assertEquals(View.VISIBLE, edit.requireView().findViewById<View>(R.id.lost_mode_edit_email_error)!!.visibility)
            // The invalid address shows the error and sends no POST to the lost-mode path.
            assertFalse(server.requests().any { it.method == "POST" && it.path == "/devices/d1/lostmode" })
            edit.type(R.id.lost_mode_viewer_email, "me@example.com")
            // Taken before the tap, because the edit fragment leaves once the server accepts, and
            // requireActivity would then fail.
            val activity = edit.requireActivity()
            edit.tap(R.id.menu_turn_on)
            waitFor { server.requests().any { it.method == "POST" && it.path == "/devices/d1/lostmode" } }
            val sent = server.requests().first { it.method == "POST" && it.path == "/devices/d1/lostmode" }.body
            // The body must hold enabled 1, the message, the email and the number.
            assertTrue(sent, sent.contains("\"enabled\":1") && sent.contains("Please call me") && sent.contains("me@example.com") && sent.contains("01012345678"))
            // the server took it: back to the device detail, whose switch shows lost mode on (and does not turn it off again)
            waitFor { activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) is DeviceDetailFragment }
            val detail = activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as DeviceDetailFragment
            val switch = detail.requireView().findViewById<SwitchCompat>(R.id.device_detail_lost_mode_switch)!!
            waitFor { switch.isEnabled && switch.isChecked }
        }
    }

    @Test
    fun aMessageOverTheLimitIsCutAndTold() {
        LocalFindServer().use { server ->
            server.answer("GET", "/devices/d1/lostmode", 200, """{"enabled":0}""")
            val nav = openGuide(server)
            nav.screen().tap(R.id.menu_start_now)
            val edit = nav.screen() as LostModeEditFragment
            edit.type(R.id.lost_mode_phone_input, "m".repeat(120))
            // 120 characters are typed, 100 are kept, and a toast names the limit.
            assertEquals(100, edit.requireView().findViewById<EditText>(R.id.lost_mode_phone_input)!!.text.length)
            assertEquals("You can enter up to 100 characters.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        }
    }

    /** d1, a phone that can be locked and whose wallet (code C1) holds payment cards; its pass and pay check answered. */
    private fun lockablePhone(server: LocalFindServer): Pair<MainActivity, DeviceDetailFragment> {
        // spass answers with no devices and wallet lists d1. lockPowerOff Y and customerCode C1 go
        // into the features, and C1 comes back later as the card list's mobile_code.
        server.answer("GET", "/dev/devices/spass", 200, """{"fmmDevices":[]}""")
        server.answer("POST", "/dev/devices/wallet", 200, """{"deviceList":[{"deviceId":"d1"}]}""")
        return openDetail(server, "PHONE", """{"lockPowerOff":"Y"}, "customerCode":"C1"""")
    }

    /** The lock switch's PIN set-up, filled in and sent. */
    private fun lockWithPin(activity: MainActivity, detail: DeviceDetailFragment): NavHostFragment {
        val lockSwitch = detail.requireView().findViewById<DetailSwitchView>(R.id.device_detail_lock_switch)!!
        waitFor { lockSwitch.visibility == View.VISIBLE }
        // The lock switch must start off.
        assertFalse(lockSwitch.switchButton.isChecked)
        lockSwitch.performClick()
        // the pass and pay check answers, then the PIN set-up opens
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) is LostModeHostFragment }
        val nav = navHost(activity)
        waitFor { nav.childFragmentManager.primaryNavigationFragment is LockPinEditFragment }
        val pin = nav.screen()
        // The PIN 1234 is typed twice so the rules checked in pinRulesKeepSaveOff pass.
        // mRefreshMenu is the save item, and tapping it sends the lock.
        pin.type(R.id.lost_mode_pin_input, "1234")
        pin.type(R.id.lost_mode_pin_confirm_input, "1234")
        pin.type(R.id.lost_mode_message_input, "Please call me")
        pin.type(R.id.lost_mode_phone_input, "01012345678")
        pin.tap(R.id.mRefreshMenu)
        return nav
    }

    @Test
    fun theLockSwitchLocksThroughThePinSetUpAndItsStatusListsThePaymentCards() {
        LocalFindServer().use { server ->
            server.answer("POST", "/devices/d1/operation/LOCK", 200, """{"item":{"result":"success","operationId":"op1"}}""")
            server.answer("POST", "/dev/devices/cards", 200, """{"cards":[{"id":"c1","name":"Travel card","last4Digits":"4321"}]}""")
            val (activity, detail) = lockablePhone(server)
            // The push type is stored as fcm before the service is built.
            SmpPreferences.getInstance(context).putString("ptype", "fcm")
            // The service is created but not bound; the test calls its onMessageReceived directly.
            val push = Robolectric.buildService(FindSmpFcmService::class.java).create().get()
            val nav = lockWithPin(activity, detail)
            waitFor { server.requests().any { it.path == "/devices/d1/operation/LOCK" } }
            val lock = server.requests().first { it.path == "/devices/d1/operation/LOCK" }.body
            assertTrue(lock, lock.contains("Please call me") && lock.contains("1234"))
            // the phone answers the lock; sent again until the request waits for it
            waitFor {
                push.onMessageReceived(RemoteMessage(Bundle().apply {
                    putString("body", """{"category":"OPERATION","operationId":"op1","operationType":"LOCK","resultCode":"1200","device":{"deviceId":"d1","userId":"me"}}""")
                }))
                settle(millis = 50) { nav.childFragmentManager.primaryNavigationFragment is LockStatusFragment }
            }
            val status = nav.screen() as LockStatusFragment
            val view = status.requireView()
            val title = view.findViewById<TextView>(R.id.title_text)!!
            // settle only waits; the next line is what fails when the title never changes.
            settle { title.text.toString() == "The phone is locked" }
            assertEquals("The phone is locked", title.text.toString())
            assertEquals("Message shown: Please call me", view.findViewById<TextView>(R.id.label_two)!!.text.toString())
            // what the lock covers: the message, power off and, as the wallet holds cards, payments
            val rows = view.findViewById<android.view.ViewGroup>(R.id.content_layout)!!
            // Each content row is a data-binding HeaderBinding view; the cast fails for any other
            // row.
            fun titles() = (0 until rows.childCount).map { (ViewDataBinding.getBinding(rows.getChildAt(it)) as HeaderBinding).titleText.text.toString() }
            waitFor { titles() == listOf("Message and number", "Power off", "Payments") }
            // Payments is the third row, index 2.
            val pay = ViewDataBinding.getBinding(rows.getChildAt(2)) as HeaderBinding
            val link = pay.description2ndText
            (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
            ShadowLooper.idleMainLooper()
            val cards = activity.supportFragmentManager.findFragmentByTag("CardListDialogFragment") as CardListDialogFragment
            assertEquals("C1", cards.requireArguments().getString("mobile_code"))
            // The dialog and its list can be null until shown, which counts as 0. One item matches
            // the single card the server returned.
            waitFor { (cards.dialog?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) == 1 }
            // OK: back to the device detail, whose switch shows the lock
            status.requireView().findViewById<View>(R.id.submit_button)!!.performClick()
            ShadowLooper.idleMainLooper()
            val back = activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as DeviceDetailFragment
            val lockSwitch = back.requireView().findViewById<DetailSwitchView>(R.id.device_detail_lock_switch)!!
            waitFor { lockSwitch.switchButton.isChecked }
        }
    }

    @Test
    fun aRefusedLockShowsTheFailureAndTryAgainSendsTheSameLock() {
        LocalFindServer().use { server ->
            server.answer("POST", "/devices/d1/operation/LOCK", 500, "{}")
            val (activity, detail) = lockablePhone(server)
            val nav = lockWithPin(activity, detail)
            // A refusal also leads to the status screen, which then shows the failure.
            waitFor { nav.childFragmentManager.primaryNavigationFragment is LockStatusFragment }
            val view = nav.screen().requireView()
            val title = view.findViewById<TextView>(R.id.title_text)!!
            settle { title.text.toString() == "Couldn't lock" }
            assertEquals("Couldn't lock", title.text.toString())
            val submit = view.findViewById<TextView>(R.id.submit_button)!!
            assertEquals("Try again", submit.text.toString())
            submit.performClick()
            // Try again sends a second LOCK. last() takes the newest, which must carry the same
            // message and PIN.
            waitFor { server.requests().count { it.path == "/devices/d1/operation/LOCK" } == 2 }
            val again = server.requests().last { it.path == "/devices/d1/operation/LOCK" }.body
            assertTrue(again, again.contains("Please call me") && again.contains("1234"))
        }
    }

    @Test
    fun pinRulesKeepSaveOff() {
        LocalFindServer().use { server ->
            val (activity, detail) = lockablePhone(server)
            val lockSwitch = detail.requireView().findViewById<DetailSwitchView>(R.id.device_detail_lock_switch)!!
            waitFor { lockSwitch.visibility == View.VISIBLE }
            lockSwitch.performClick()
            waitFor { activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) is LostModeHostFragment }
            val nav = navHost(activity)
            waitFor { nav.childFragmentManager.primaryNavigationFragment is LockPinEditFragment }
            val edit = nav.screen()
            val warning = edit.requireView().findViewById<TextView>(R.id.lost_mode_pin_warning)!!
            // The save item is read from the bottom navigation's menu so its enabled state can be
            // checked.
            val save = edit.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.menu.findItem(R.id.mRefreshMenu)
            // the PINs are checked when the user leaves the confirmation field
            fun enter(pin: String, confirm: String) {
                edit.type(R.id.lost_mode_pin_input, pin)
                edit.type(R.id.lost_mode_pin_confirm_input, confirm)
                // Focusing the confirmation field and then the message field takes focus off the
                // confirmation, which runs the check.
                edit.requireView().findViewById<View>(R.id.lost_mode_pin_confirm_input)!!.requestFocus()
                edit.requireView().findViewById<View>(R.id.lost_mode_message_input)!!.requestFocus()
                ShadowLooper.idleMainLooper()
            }
            // too short: told, and nothing to save
            enter("12", "12")
            assertEquals(View.VISIBLE, warning.visibility)
            assertEquals("The PIN must have at least 4 digits", warning.text.toString())
            assertFalse(save.isEnabled)
            // long enough but the confirmation differs
            enter("1234", "1243")
            assertEquals("PINs don't match", warning.text.toString())
            assertFalse(save.isEnabled)
            // Matching four-digit PINs hide the warning and turn save on.
            enter("1234", "1234")
            assertEquals(View.GONE, warning.visibility)
            assertTrue(save.isEnabled)
        }
    }

    @Test
    fun activeLostModeShowsItsMessageAndTurnsOff() {
        LocalFindServer().use { server ->
            server.answer("GET", "/devices/d1/lostmode", 200,
                """{"enabled":1,"device_name":"Galaxy Tab","phone_number":"01012345678","email":"me@example.com","message":"Please call me"}""")
            server.answer("POST", "/devices/d1/lostmode", 200, "{}")
            val nav = openGuide(server)
            // lost mode is on: "start" opens the active lost mode
            nav.screen().tap(R.id.menu_start_now)
            val viewer = nav.screen() as LostModeViewerFragment
            // The message is shown in the field with id lost_mode_phone_input.
            val message = viewer.requireView().findViewById<TextView>(R.id.lost_mode_phone_input)!!
            waitFor { message.text.isNotEmpty() }
            assertEquals("Please call me", message.text.toString())
            viewer.tap(R.id.menu_turn_off)
            // Turning lost mode off must POST to a lost-mode path with enabled 0.
            waitFor { server.requests().any { it.path.contains("lostmode") && it.method == "POST" } }
            val sent = server.requests().first { it.path.contains("lostmode") && it.method == "POST" }
            assertTrue(sent.body, sent.body.contains("\"enabled\":0"))
        }
    }
}
