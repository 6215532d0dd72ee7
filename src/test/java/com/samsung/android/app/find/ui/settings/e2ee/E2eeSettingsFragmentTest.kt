/*
 * Tests the encrypt-offline-locations screen, reached from the settings list's fifth sub-text row.
 * openE2eeSettings stores watch w1 locally and sets the D2D repository to report it as connected
 * for OFFLINE finding, so the screen lists it as an E2eeEmptyViewHolder at position 0. With no
 * stored PIN the watch's switch opens E2eeSetPinFragment for w1, which takes six digits twice.
 * With a PIN in SettingsRepository the switch asks the watch instead, and the row follows the
 * result. Resetting the PIN goes through ConfirmResetPinDialog and the account's password check
 * before set-PIN opens with no device.
 */
package com.samsung.android.app.find.ui.settings.e2ee

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.data.local.DatabaseDataSource
import app.find.network.AppSetUp
import app.e2ee.E2eeEmptyViewHolder
import app.entity.LocalDeviceEntity
import app.find.network.onMainLooper
import app.find.repository.D2dRepositoryImpl
import app.find.repository.SettingsRepository
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.database.AppDatabase
import com.samsung.android.app.find.core.model.device.D2dComponent
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.settings.SettingsListActivity
import com.samsung.android.app.find.ui.settings.SettingsListFragment
import com.samsung.android.app.find.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The encrypt-offline-locations screen as the settings list opens it: the user's connected watch
 * is listed with its switch; turning it on without a PIN opens the set-PIN screen for the watch,
 * which asks the PIN twice and refuses a differing confirmation; with a PIN the watch is asked, and
 * the PIN can be reset after the account's password check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class E2eeSettingsFragmentTest : AppSetUp() {
    /**
     * Set by openE2eeSettings. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navHost: NavHostFragment

    /** Settings list -> "Encrypt offline location", with my watch w1 connected (its D2D model as the watch reports it). */
    private fun openE2eeSettings(): E2eeSettingsFragment {
        setUpLibraryManifests(context)
        val local = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)
        onMainLooper { local.addDevice(LocalDeviceEntity("w1", "", "h-w1", "ME", "me", "", "", "Galaxy Watch", "", "WATCH", "", "", "", 0)) }
        (component.d2dRepositoryProvider.get() as D2dRepositoryImpl).d2dDevices.value =
            listOf(D2dDeviceModel("w1", "h-w1", DeviceType.WATCH, listOf(D2dComponent(connected = true, findingType = "OFFLINE"))))
        val intent = Intent("com.samsung.android.app.find.SETTINGS").setPackage(context.packageName)
        val activity = Robolectric.buildActivity(SettingsListActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        navHost = activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment
        (navHost.childFragmentManager.primaryNavigationFragment as SettingsListFragment).listBinding!!.fifthSubText.contentLayout.performClick()
        ShadowLooper.idleMainLooper()
        // Confirms that the fifth sub-text row leads to the E2EE screen.
        assertEquals(R.id.e2eeSettingsFragment, navHost.navController.currentDestination?.id)
        return navHost.childFragmentManager.primaryNavigationFragment as E2eeSettingsFragment
    }

    private fun watchRow(fragment: E2eeSettingsFragment): E2eeEmptyViewHolder {
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.e2ee_settings_list)!!
        // the main clock moves on as well (step): requests to the absent Find My Mobile service time out on it
        waitFor(step = 50) { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0) as E2eeEmptyViewHolder
    }

    /**
     * One list, out, is shared down the recursion; the default gives each top-level call a fresh
     * list.
     */
    private fun texts(view: android.view.View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * Writes one digit into each box in order, then sends DONE from index 5. pinBoxes must
     * therefore hold at least six boxes, and a shorter pin leaves the later boxes unchanged.
     */
    private fun enter(fragment: E2eeSetPinFragment, pin: String) {
        pin.forEachIndexed { i, c -> fragment.pinBoxes[i].setText(c.toString()) }
        fragment.pinBoxes[5].onEditorAction(EditorInfo.IME_ACTION_DONE)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun turningAWatchOnWithoutAPinOpensSetPinForIt() {
        val row = watchRow(openE2eeSettings())
        val switchItem = row.binding.switchItem
        assertTrue(texts(row.itemView).toString(), texts(row.itemView).contains("Galaxy Watch"))
        assertTrue(switchItem.switchButton.isEnabled)
        assertFalse(switchItem.switchButton.isChecked)

        switchItem.switchButton.performClick()
        waitFor(step = 50) { navHost.childFragmentManager.primaryNavigationFragment is E2eeSetPinFragment }
        // the switch stays off until the watch has changed
        assertFalse(switchItem.switchButton.isChecked)
        // The device id travels as a navigation argument on the set-PIN back stack entry.
        assertEquals("w1", navHost.navController.currentBackStackEntry?.arguments?.getString("device_id"))

        val setPin = navHost.childFragmentManager.primaryNavigationFragment as E2eeSetPinFragment
        val guide = { setPin.requireView().findViewById<TextView>(R.id.e2ee_set_pin_guide)!!.text.toString() }
        assertEquals("Enter a 6-digit PIN.", guide())
        enter(setPin, "123456")
        // The first six digits move the guide on to confirmation.
        assertEquals("Enter the PIN again to confirm it.", guide())
        enter(setPin, "654321")
        assertEquals("The PINs don't match. Enter the PIN again to confirm it.", guide())
        // After a mismatch the first PIN is kept and the second is cleared, so the next entry
        // counts as the confirmation again.
        assertEquals("123456", setPin.viewModel.firstPin)
        assertEquals("", setPin.viewModel.secondPin)
        // A mismatch keeps the user on set-PIN.
        assertEquals(R.id.e2eeSetPinFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aMatchingPinClosesSetPinButNoKeyPairMeansNoPin() {
        val fragment = openE2eeSettings()
        watchRow(fragment).binding.switchItem.switchButton.performClick()
        waitFor(step = 50) { navHost.childFragmentManager.primaryNavigationFragment is E2eeSetPinFragment }
        val setPin = navHost.childFragmentManager.primaryNavigationFragment as E2eeSetPinFragment
        enter(setPin, "246810")
        enter(setPin, "246810")
        // Matching entries pop back to the settings screen.
        waitFor(step = 50) { navHost.childFragmentManager.primaryNavigationFragment is E2eeSettingsFragment }
        // No Find My Mobile service gives a key pair here, so no PIN is stored and the watch stays off.
        val settings = component.settingsRepositoryProvider.get() as SettingsRepository
        assertTrue(runBlocking { settings.getSettingsFlow().first() }.pinCode.isEmpty())
        val switchItem = watchRow(navHost.childFragmentManager.primaryNavigationFragment as E2eeSettingsFragment).binding.switchItem
        assertFalse(switchItem.switchButton.isChecked)
    }

    @Test
    fun withAPinTheWatchIsAskedAndAFailedAnswerKeepsItOff() {
        val settings = component.settingsRepositoryProvider.get() as SettingsRepository
        // The PIN is stored before the screen opens, so the switch skips set-PIN.
        runBlocking { settings.setPinCode("135790") }
        val fragment = openE2eeSettings()
        val switchItem = watchRow(fragment).binding.switchItem
        switchItem.switchButton.performClick()
        ShadowLooper.idleMainLooper()
        // no set-PIN screen: the watch is asked (no Find My Mobile service answers here)
        assertEquals(R.id.e2eeSettingsFragment, navHost.navController.currentDestination?.id)
        // After the request completes, the watch's E2EE state stays false.
        waitFor(step = 50) { fragment.viewModel.deviceList.value.single().isRequestCompleted }
        assertFalse(fragment.viewModel.deviceList.value.single().e2eeState)
        // The switch must end unchecked and enabled again.
        waitFor(step = 50) { !switchItem.switchButton.isChecked && switchItem.switchButton.isEnabled }
    }

    @Test
    fun resettingThePinChecksTheAccountPasswordThenSetsANewPin() {
        val settings = component.settingsRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.setPinCode("135790") }
        val fragment = openE2eeSettings()
        val resetPin = fragment.requireView().findViewById<TextView>(R.id.e2ee_reset_pin)!!
        waitFor(step = 50) { resetPin.isShown }
        resetPin.performClick()
        ShadowLooper.idleMainLooper()
        val activity = fragment.requireActivity()
        // The confirm dialog is found by its tag in the activity's fragment manager.
        val confirm = activity.supportFragmentManager.findFragmentByTag("ConfirmResetPinDialog") as androidx.fragment.app.DialogFragment
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // the account's password check opens; a cancelled check changes nothing
        val check = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.msc.action.samsungaccount.CONFIRM_PASSWORD_POPUP", check.intent.action)
        assertEquals("com.osp.app.signin", check.intent.`package`)
        // A cancelled result with no data leaves the user on the E2EE screen.
        shadowOf(activity).receiveResult(check.intent, android.app.Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.e2eeSettingsFragment, navHost.navController.currentDestination?.id)

        // Each reset goes through the confirm dialog again.
        resetPin.performClick()
        ShadowLooper.idleMainLooper()
        val confirm2 = activity.supportFragmentManager.findFragmentByTag("ConfirmResetPinDialog") as androidx.fragment.app.DialogFragment
        (confirm2.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val check2 = shadowOf(activity).nextStartedActivityForResult
        // An OK result leads on to set-PIN.
        shadowOf(activity).receiveResult(check2.intent, android.app.Activity.RESULT_OK, null)
        waitFor(step = 50) { navHost.childFragmentManager.primaryNavigationFragment is E2eeSetPinFragment }
        // a new PIN, for no device
        assertEquals(null, navHost.navController.currentBackStackEntry?.arguments?.getString("device_id"))
    }
}
