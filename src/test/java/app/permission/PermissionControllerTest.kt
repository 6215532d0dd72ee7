package app.permission

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.finddevice.model.FindDevice
import app.history2.FindClientProvider
import app.nearby.ui.SearchNearbyFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity
import findclient.itemApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/**
 * The nearby finder's sequential permission requests: the finder screen (SearchNearbyFragment, in
 * FinderActivity on the app's own DI) gets its PermissionController when it is created, as its
 * launchers must be registered then. Location granted leads on to Bluetooth; Bluetooth denied is
 * remembered in the permission store; the types that may not be asked again end in the warning
 * dialog, whose confirm opens the app's settings page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class PermissionControllerTest {
    private val results = mutableListOf<Pair<ManageDataViewModel, Boolean>>()
    private val popups = mutableListOf<Pair<List<*>, Boolean>>()
    private val listener = object : PermissionResultListener {
        override fun onSequentialPermissionResult(type: ManageDataViewModel, granted: Boolean) {
            results += type to granted
        }

        override fun onPopupResult(types: List<*>, confirmed: Boolean) {
            popups += types to confirmed
        }
    }

    /** The system's answer to a permission request: the request ends, and the activity hears the grants. */
    private fun answer(activity: android.app.Activity, request: ShadowActivity.PermissionsRequest, grants: IntArray) {
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants)
    }

    @Test
    fun grantedLocationLeadsToBluetoothAndNeverAskTypesEndInTheSettingsWarning() {
        val context = ApplicationProvider.getApplicationContext<FindApplication>()
        setUpLibraryManifests(context)
        val client = (dagger.hilt.EntryPoints.get(context, AppComponent::class.java).findClientProviderProvider.get() as FindClientProvider).findClient
        val tag = FindDevice("tag-1", "Keys", "owner-1", 0L, app.finddevice.model.Icon2("", "", 0L), null, emptySet<Any>(), false, false, false, null, null, null, null, null)
        @Suppress("UNCHECKED_CAST")
        (client.itemApi().deviceManager.devicesFlow as MutableStateFlow<List<FindDevice>>).value = listOf(tag)

        val intent = Intent(context, FinderActivity::class.java).putExtra("search_nearby_device_id", "tag-1")
        val activity = Robolectric.buildActivity(FinderActivity::class.java, intent).setup().get()
        var controller: PermissionController? = null
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is SearchNearbyFragment) controller = PermissionController(f, listener)
            }
        }, false)
        for (second in 0 until 120) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(50)
            if (activity.supportFragmentManager.findFragmentById(R.id.lower_sheet)?.isResumed == true) break
        }
        val permissions = controller!!
        assertTrue(permissions.isThereDeniedPermission(ManageDataViewModel.LOCATION_FOR_DEFAULT, true))

        var granted = 0
        permissions.pendingTypes.addAll(listOf(ManageDataViewModel.LOCATION_FOR_DEFAULT, ManageDataViewModel.BLUETOOTH))
        permissions.deniedTypesWithNeverAsk = listOf(ManageDataViewModel.CAMERA)
        permissions.lastRequestedCodesWhenGranted = { granted++ }
        permissions.requireRemainingSequentialPermissions()
        ShadowLooper.idleMainLooper()

        val location = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"), location.requestedPermissions.toList())
        answer(activity, location, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(ManageDataViewModel.LOCATION_FOR_DEFAULT to true), results)
        assertEquals(1, granted)

        // Bluetooth is asked next; denied, the sequence ends in the warning for the never-ask types.
        val bluetooth = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE"), bluetooth.requestedPermissions.toList())
        answer(activity, bluetooth, IntArray(3) { PackageManager.PERMISSION_DENIED })
        ShadowLooper.idleMainLooper()
        assertEquals(ManageDataViewModel.BLUETOOTH to false, results.last())
        assertEquals(1, granted)
        assertTrue(permissions.dialogShown)
        // the finder remembers that it has asked for Bluetooth
        var asked = false
        for (i in 0 until 100) {
            asked = runBlocking { DeviceViewModelOwner(permissions, 2).invokeSuspend(Unit) } as Boolean
            if (asked) break
            Thread.sleep(20)
        }
        assertTrue(asked)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(listOf(ManageDataViewModel.CAMERA) to true), popups)
        assertTrue(!permissions.dialogShown)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val settings = started.single { it.action == "android.settings.APPLICATION_DETAILS_SETTINGS" }
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + context.packageName, settings.dataString)
    }
}
