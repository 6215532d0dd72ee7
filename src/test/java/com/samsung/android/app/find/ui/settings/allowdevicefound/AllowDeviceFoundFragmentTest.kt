/*
 * Drives the allow-device-found settings screen under Robolectric on the app's own application and
 * DI. The screen is reached in two ways: by tapping its row in the settings list, or by the
 * SETTINGS action with a select-fragment extra. The open() helper builds SettingsListActivity,
 * moves to the fragment and returns both the activity and the fragment. The device tests then
 * write a prepared row list into the view model's devicesState and drive the row switches. They
 * follow the view model's devices flow, where isRequestCompleted drops and rises again, so each
 * check runs after the device request has run its course.
 */
package com.samsung.android.app.find.ui.settings.allowdevicefound

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.allowdevice.DeviceViewHolder
import app.allowdevice.TurnOffWearableDialog
import app.data.local.DatabaseDataSource
import app.find.network.AppSetUp
import app.entity.LocalDeviceEntity
import app.find.network.onMainLooper
import com.samsung.android.app.find.core.database.AppDatabase
import app.device.ui.OfflineFindUiData
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.settings.SettingsListActivity
import com.samsung.android.app.find.ui.settings.SettingsListFragment
import com.samsung.android.app.find.ui.widget.SwitchItem
import com.samsung.android.app.find.waitFor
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
 * The allow-devices-to-be-found screen as the settings list opens it: this phone's switch leads to
 * the Find My Mobile offline-finding screen, and a device's switch asks that device to change its
 * setting (no Find My Mobile service answers here, so the device keeps its state); turning a device
 * off asks first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class AllowDeviceFoundFragmentTest : AppSetUp() {
    /**
     * Returns the activity as well as the fragment, because the switch tests read activities it
     * starts and dialogs in its fragment manager.
     */
    private fun open(): Pair<SettingsListActivity, AllowDeviceFoundFragment> {
        setUpLibraryManifests(context)
        val intent = Intent("com.samsung.android.app.find.SETTINGS").setPackage(context.packageName)
        val activity = Robolectric.buildActivity(SettingsListActivity::class.java, intent).setup().get()
        // Runs the pending main-thread work, such as the nav host attaching the settings list,
        // before that fragment is looked up and cast.
        ShadowLooper.idleMainLooper()
        // The cast fails the test if the layout's settings_nav_host is not a NavHostFragment;
        // listBinding!! on the next line likewise fails if the list has no binding.
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment
        (navHost.childFragmentManager.primaryNavigationFragment as SettingsListFragment).listBinding!!.thirdMiddleSubText.contentLayout.performClick()
        // the main clock moves on as well (step): requests to the absent Find My Mobile service time out on it
        waitFor(step = 50) { navHost.childFragmentManager.primaryNavigationFragment is AllowDeviceFoundFragment }
        // Checks the nav controller's destination as well as the fragment type, so a fragment
        // shown outside navigation would not pass.
        assertEquals(R.id.allowDeviceFoundFragment, navHost.navController.currentDestination?.id)
        return activity to navHost.childFragmentManager.primaryNavigationFragment as AllowDeviceFoundFragment
    }

    @Test
    fun theSettingsActionAskingForAllowDeviceFindOpensThePageOverTheList() {
        setUpLibraryManifests(context)
        // as EnableDeviceFoundClickListener starts it
        val intent = Intent("com.samsung.android.app.find.SETTINGS").setPackage(context.packageName)
            .putExtra("extra_select_fragment", "allow_device_find")
        val activity = Robolectric.buildActivity(SettingsListActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment
        // There is no explicit idle after setup() here; waitFor does the waiting and moves the
        // clock.
        waitFor(step = 50) { navHost.childFragmentManager.primaryNavigationFragment is AllowDeviceFoundFragment }
        assertEquals(R.id.allowDeviceFoundFragment, navHost.navController.currentDestination?.id)
        // back returns to the settings list
        assertTrue(navHost.navController.popBackStack())
        assertEquals(R.id.settingsListFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun thisPhonesSwitchOpensOfflineFinding() {
        val (activity, fragment) = open()
        val header = fragment.requireView().findViewById<SwitchItem>(R.id.allow_device_found_header)!!
        // The phone's own header switch starts unchecked, so the tap below turns it on.
        assertFalse(header.switchButton.isChecked)
        header.switchButton.performClick()
        // whether this phone may be found is unknown here (no Find My Mobile service): that counts as allowed
        waitFor(step = 50) { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.samsung.android.fme.plugin.OfflineFindingMainActivity", started.component?.className)
        // The default of false means a missing extra fails the check, just as a false value does.
        assertTrue(started.getBooleanExtra("hide_encryption_menu", false))
    }

    @Test
    fun aDevicesSwitchAsksTheDeviceAndKeepsItsStateWhenItDoesNotAnswer() {
        val (_, fragment) = open()
        // the device list the view model builds from this phone's offline finding (which needs Find My Mobile)
        val watch = DeviceModel(deviceId = "w1", hashId = "h-w1", modelName = "Galaxy Watch", deviceType = DeviceType.WATCH)
        // Writing devicesState directly skips the view model's own list building. The fifth
        // constructor argument is false here, so the row's switch starts unchecked.
        fragment.viewModel.devicesState.value = arrayListOf(OfflineFindUiData(watch, false, "", true, false, false, true))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.allow_device_found_list)!!
        // The RecyclerView binds rows only after layout, so the test waits until position 0 has a
        // holder before casting it.
        waitFor(step = 50) { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0) as DeviceViewHolder
        val switch = row.binding.mSwitch.switchButton
        assertFalse(switch.isChecked)
        switch.performClick()
        // the switch follows the device's setting, not the tap
        assertFalse(switch.isChecked)
        // The first wait shows that a request was started, and the second that it ended, so the
        // checks after them see the outcome and not the state from before the tap.
        waitFor(step = 50) { !fragment.viewModel.devices.value.single().isRequestCompleted }
        waitFor(step = 50) { fragment.viewModel.devices.value.single().isRequestCompleted }
        assertFalse(fragment.viewModel.devices.value.single().offlineFindingState)
        // isEnabled is part of the condition, so the row must also accept taps again, not only be
        // unchecked.
        waitFor(step = 50) { (list.findViewHolderForAdapterPosition(0) as DeviceViewHolder).binding.mSwitch.switchButton.let { !it.isChecked && it.isEnabled } }
    }

    @Test
    fun turningADeviceOffAsksFirstAndCancellingEndsTheRequest() {
        val (activity, fragment) = open()
        // Unlike the previous test, this one also stores w1 in the local database before the row
        // list is set.
        val local = DatabaseDataSource(component.appDatabaseProvider.get() as AppDatabase, context)
        onMainLooper { local.addDevice(LocalDeviceEntity("w1", "", "h-w1", "ME", "me", "", "", "Galaxy Watch", "", "WATCH", "", "", "", 0)) }
        val watch = DeviceModel(deviceId = "w1", hashId = "h-w1", modelName = "Galaxy Watch", deviceType = DeviceType.WATCH)
        // The fifth argument is true here, so the row starts checked (see below) and the tap is a
        // turn-off.
        fragment.viewModel.devicesState.value = arrayListOf(OfflineFindUiData(watch, false, "", true, true, false, true))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.allow_device_found_list)!!
        waitFor(step = 50) { list.findViewHolderForAdapterPosition(0) != null }
        val switch = (list.findViewHolderForAdapterPosition(0) as DeviceViewHolder).binding.mSwitch.switchButton
        assertTrue(switch.isChecked)
        switch.performClick()
        // Idling commits the dialog fragment's transaction, so the lookup by tag that follows can
        // find it.
        ShadowLooper.idleMainLooper()
        // the watch stays allowed while the dialog asks
        assertTrue(switch.isChecked)
        val dialog = activity.supportFragmentManager.findFragmentByTag("TurnOffWearableDeviceDialog") as TurnOffWearableDialog
        // While the dialog is open the device's request counts as pending.
        assertFalse(fragment.viewModel.devices.value.single().isRequestCompleted)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancelling ends the request without a change: the state stays on and the dialog is
        // removed.
        waitFor(step = 50) { fragment.viewModel.devices.value.single().isRequestCompleted }
        assertTrue(fragment.viewModel.devices.value.single().offlineFindingState)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("TurnOffWearableDeviceDialog") == null)
    }
}
