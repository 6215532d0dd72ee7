package com.samsung.android.app.find.ui.main.detail.lostmode

import app.find.network.AppSetUp
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.devices.firstRow
import app.devices.includedLayout
import app.devices.openDevicesTab
import app.find.network.onMainLooper
import app.find.server.LocalFindServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment
import com.samsung.android.app.find.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The lost-mode screens of a device, opened from its detail (Devices tab), on the app's own DI and its server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class LostModeScreensTest : AppSetUp() {
    /** Signs in as "me" on this phone ("own"), opens d1's detail and its lost-mode settings; returns the lost-mode nav host. */
    private fun openGuide(server: LocalFindServer): NavHostFragment {
        signIn(server)
        val (activity, list) = openDevicesTab(server)
        onMainLooper { context.preferenceManager.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("own").build() as UserSettings } }
        (list.firstRow().binding.includedLayout.ringItem.getChildAt(0) as View).performClick()
        ShadowLooper.idleMainLooper()
        val detail = activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as DeviceDetailFragment
        // the detail knows the lost-mode state once its switch can be used
        val switch = detail.requireView().findViewById<View>(R.id.device_detail_lost_mode_switch)!!
        waitFor { switch.isEnabled }
        detail.requireView().findViewById<View>(R.id.device_detail_lost_mode_guide)!!.performClick()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as LostModeHostFragment
        return host.childFragmentManager.findFragmentById(R.id.lost_mode_nav_host) as NavHostFragment
    }

    private fun NavHostFragment.screen(): Fragment = childFragmentManager.primaryNavigationFragment!!

    private fun Fragment.tap(menuItem: Int) {
        requireView().findViewById<BottomNavigationView>(R.id.backgound_left_button)
            ?.findViewById<View>(menuItem)?.performClick()
            ?: requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(menuItem)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun Fragment.type(id: Int, text: String) {
        requireView().findViewById<EditText>(id)!!.setText(text)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun lockPinAndMessageTurnLostModeOnThroughTheServer() {
        LocalFindServer().use { server ->
            server.answer("GET", "/devices/d1/lostmode", 200, """{"enabled":0}""")
            server.answer("POST", "/devices/d1/operation/LOCK", 200, """{"item":{"result":"success","operationId":"op1"}}""")
            val nav = openGuide(server)
            val guide = nav.screen() as LostModeGuideFragment
            assertEquals("Tablet", guide.requireView().findViewById<TextView>(R.id.location_history_device_options_select_card)!!.text.toString())
            // lost mode is off: "start" opens the PIN and message screen
            guide.tap(R.id.menu_start_now)
            val edit = nav.screen() as LockPinEditFragment
            assertEquals(R.id.lostModeEditFragment, nav.navController.currentDestination!!.id)
            edit.type(R.id.lost_mode_pin_input, "1234")
            edit.type(R.id.lost_mode_pin_confirm_input, "1234")
            edit.type(R.id.lost_mode_message_input, "Please call me")
            edit.type(R.id.lost_mode_phone_input, "01012345678")
            edit.tap(R.id.mRefreshMenu)
            waitFor { server.requests().any { it.path.startsWith("/devices/d1/operation/LOCK") } }
            val lock = server.requests().first { it.path.startsWith("/devices/d1/operation/LOCK") }
            assertEquals("POST", lock.method)
            assertTrue(lock.body, lock.body.contains("Please call me") && lock.body.contains("1234"))
        }
    }

    @Test
    fun pinRulesKeepSaveOffAndARefusedLockClosesTheScreen() {
        LocalFindServer().use { server ->
            server.answer("GET", "/devices/d1/lostmode", 200, """{"enabled":0}""")
            server.answer("POST", "/devices/d1/operation/LOCK", 500, "{}")
            val nav = openGuide(server)
            nav.screen().tap(R.id.menu_start_now)
            val edit = nav.screen() as LockPinEditFragment
            val warning = edit.requireView().findViewById<TextView>(R.id.lost_mode_pin_warning)!!
            val save = edit.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.menu.findItem(R.id.mRefreshMenu)
            // the PINs are checked when the user leaves the confirmation field
            fun enter(pin: String, confirm: String) {
                edit.type(R.id.lost_mode_pin_input, pin)
                edit.type(R.id.lost_mode_pin_confirm_input, confirm)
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
            enter("1234", "1234")
            assertEquals(View.GONE, warning.visibility)
            assertTrue(save.isEnabled)
            // the server refuses the lock: the screen closes back to the guide
            edit.tap(R.id.mRefreshMenu)
            waitFor { nav.navController.currentDestination!!.id == R.id.lostModeGuideFragment }
            assertTrue(server.requests().any { it.path.startsWith("/devices/d1/operation/LOCK") })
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
            val message = viewer.requireView().findViewById<TextView>(R.id.lost_mode_phone_input)!!
            waitFor { message.text.isNotEmpty() }
            assertEquals("Please call me", message.text.toString())
            viewer.tap(R.id.menu_turn_off)
            waitFor { server.requests().any { it.path.contains("lostmode") && it.method == "POST" } }
            val sent = server.requests().first { it.path.contains("lostmode") && it.method == "POST" }
            assertTrue(sent.body, sent.body.contains("\"enabled\":0"))
        }
    }
}
