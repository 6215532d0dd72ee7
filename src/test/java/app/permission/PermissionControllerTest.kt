package app.permission

import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import app.nearby.ui.SearchNearbyFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderSetUp
import app.find.network.scanning
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import com.samsung.android.app.find.settle

/**
 * The nearby finder's sequential permission requests, through the controller the finder screen
 * (SearchNearbyFragment, in FinderActivity on the app's own DI) makes when it is created: the
 * search waits for Bluetooth and goes on once it is granted; Bluetooth denied closes the finder and
 * is remembered in the permission store; the types that may not be asked again end in the warning
 * dialog, whose confirm opens the app's settings page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
internal class PermissionControllerTest : FinderSetUp() {
    private val bluetooth = listOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE")

    /** The system's answer to a permission request: the request ends, and the activity hears the grants. */
    private fun answer(activity: android.app.Activity, request: ShadowActivity.PermissionsRequest, grants: IntArray) {
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants)
    }

    /** FinderActivity for the user's tag (no permission granted yet), until its finder screen is resumed. */
    private fun openFinder(): Pair<FinderActivity, SearchNearbyFragment> =
        startFinder("", grantBluetooth = false).let { it.activity to it.fragment!! }

    private fun scanning() = findClient.scanning

    @Test
    fun theSearchWaitsForBluetoothAndNeverAskTypesEndInTheSettingsWarning() {
        val (activity, fragment) = openFinder()
        // The finder asks for Bluetooth first; no scan runs yet.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(bluetooth, request.requestedPermissions.toList())
        assertTrue(!scanning().containsKey("tag-1"))
        assertEquals(Long.MAX_VALUE, fragment.finishingTime)

        // Granted, the search goes on: the tag scanner scans for the tag.
        shadowOf(context).grantPermissions(*bluetooth.toTypedArray())
        answer(activity, request, IntArray(3) { PackageManager.PERMISSION_GRANTED })
        settle { scanning().containsKey("tag-1") }
        assertTrue("the tag scanner scans for the tag", scanning().containsKey("tag-1"))
        assertTrue(!activity.isFinishing)

        // A sequence on the screen's controller: location granted runs its granted step, the
        // never-ask types end in the warning, whose confirm opens the app's settings page.
        val permissions = fragment.permissionController
        assertTrue(permissions.isThereDeniedPermission(ManageDataViewModel.LOCATION_FOR_DEFAULT, true))
        var granted = 0
        permissions.pendingTypes.add(ManageDataViewModel.LOCATION_FOR_DEFAULT)
        permissions.deniedTypesWithNeverAsk = listOf(ManageDataViewModel.CAMERA)
        permissions.lastRequestedCodesWhenGranted = { granted++ }
        permissions.requireRemainingSequentialPermissions()
        ShadowLooper.idleMainLooper()
        val location = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"), location.requestedPermissions.toList())
        answer(activity, location, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        assertEquals(1, granted)
        assertTrue(permissions.dialogShown)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(!permissions.dialogShown)
        assertTrue(!activity.isFinishing)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val settings = started.single { it.action == "android.settings.APPLICATION_DETAILS_SETTINGS" }
        assertEquals("package:" + context.packageName, settings.dataString)
    }

    @Test
    fun deniedBluetoothClosesTheFinderAndIsRemembered() {
        val (activity, fragment) = openFinder()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(bluetooth, request.requestedPermissions.toList())
        answer(activity, request, IntArray(3) { PackageManager.PERMISSION_DENIED })
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        assertTrue(!scanning().containsKey("tag-1"))
        // the finder remembers that it has asked for Bluetooth
        var asked = false
        settle { asked = runBlocking { DeviceViewModelOwner(fragment.permissionController, 2).invokeSuspend(Unit) } as Boolean; asked }
        assertTrue(asked)
    }
}
