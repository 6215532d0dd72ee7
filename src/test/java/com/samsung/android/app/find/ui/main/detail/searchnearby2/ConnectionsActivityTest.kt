/*
 * Runs ConnectionsActivity under Robolectric and checks what it does at start from three inputs:
 * the granted Bluetooth permissions, the channel list in the global setting
 * Conditions.ENABLED_CONNECTIONS, and whether Wi-Fi and Bluetooth are on. Each test sets all three
 * before start() builds the activity, because the activity reads them as it starts. The dialog is
 * read back through ShadowDialog, and the answer through the activity's shadow: its result code
 * and its "connections_result" list. With a permission missing, the test answers the permission
 * request itself and checks which screen starts next.
 */
package com.samsung.android.app.find.ui.main.detail.searchnearby2

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.util.Conditions
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.dialog.AllowPermissionsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * ConnectionsActivity (search nearby, opened from the People tab's SEARCH_NEARBY notification), on
 * the app's own DI: once its Bluetooth permissions are granted it asks to turn on the
 * fast-connection channels whose radio is off, and answers which.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ConnectionsActivityTest {
    private val context = ApplicationProvider.getApplicationContext<FindApplication>()
    /**
     * The three runtime permissions the activity checks; tests grant all of them, or all but the
     * one they expect to be requested.
     */
    private val permissions = arrayOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE")

    @Before
    fun setUp() {
        setUpLibraryManifests(context)
    }

    /**
     * The searcher flag and the name pick the wording of the dialog; a searcher's text leaves the
     * name out, so the third test passes an empty one.
     */
    private fun start(name: String, searcher: Boolean = false): ConnectionsActivity {
        // The intent PeopleFragment starts for action_type SEARCH_NEARBY.
        val intent = Intent(context, ConnectionsActivity::class.java).putExtra("extra_is_searcher", searcher).putExtra("extra_name", name)
        // setup() drives the activity through create, start and resume, so its checks and any
        // dialog happen before this returns.
        val activity = Robolectric.buildActivity(ConnectionsActivity::class.java, intent).setup().get()
        // The UWB check waits up to 30 s for the MCF service, which is not present.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        return activity
    }

    private fun radios(wifi: Boolean, bluetooth: Boolean) {
        // setWifiEnabled is deprecated, but Robolectric's shadow still records the state it is
        // given.
        @Suppress("DEPRECATION")
        context.getSystemService(WifiManager::class.java)!!.setWifiEnabled(wifi)
        // Bluetooth state is set on the adapter's shadow, since the real adapter cannot be
        // switched on here.
        shadowOf(context.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(bluetooth)
    }

    @Test
    fun asksToTurnOnTheChannelsWhoseRadioIsOffAndAnswersThem() {
        shadowOf(context).grantPermissions(*permissions)
        // Three entries, one of them blank: with both radios off, only the two named channels are
        // asked for and answered, in the order the setting lists them.
        Settings.Global.putString(context.contentResolver, Conditions.ENABLED_CONNECTIONS, "WIFI_RTT, ,BT_CS")
        radios(wifi = false, bluetooth = false)
        val activity = start("Alex")

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("To let Alex find this phone nearby, turn on Wi-Fi RTT and Bluetooth.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets work that the click posts on the main looper run before the finish and result are
        // checked.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(arrayListOf("WIFI_RTT", "BT_CS"), shadowOf(activity).resultIntent.getStringArrayListExtra("connections_result"))
    }

    @Test
    fun onlyChannelsTurnedOnInTheSettingsCountAndTheSearcherTextTakesNoName() {
        shadowOf(context).grantPermissions(*permissions)
        // Wi-Fi is off but Wi-Fi RTT is not a listed channel; Bluetooth is listed and off.
        Settings.Global.putString(context.contentResolver, Conditions.ENABLED_CONNECTIONS, "BT_CS")
        radios(wifi = false, bluetooth = false)
        // A searcher with Bluetooth off: one channel is missing, so the text names only Bluetooth.
        start("", searcher = true)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("To search nearby, turn on Bluetooth.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun withEveryChannelOnItAnswersAnEmptyListWithoutADialog() {
        shadowOf(context).grantPermissions(*permissions)
        Settings.Global.putString(context.contentResolver, Conditions.ENABLED_CONNECTIONS, "WIFI_RTT,BT_CS")
        radios(wifi = true, bluetooth = true)
        val activity = start("Alex")
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Nothing is off, so the list is empty but still present, and the result is still OK.
        assertEquals(arrayListOf<String>(), shadowOf(activity).resultIntent.getStringArrayListExtra("connections_result"))
    }

    @Test
    fun aDeniedPermissionOpensThePermissionDialogWithIt() {
        // Only BLUETOOTH_SCAN is left ungranted, so the request below must hold that one
        // permission alone.
        shadowOf(context).grantPermissions(permissions[0], permissions[2])
        val activity = start("Alex")
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(permissions[1]), request.requestedPermissions.toList())
        // Denying it sends the activity to AllowPermissionsDialog with the denied permission, and
        // the activity finishes instead of checking channels.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AllowPermissionsDialog::class.java.name, next.component!!.className)
        assertEquals(arrayListOf(permissions[1]), next.getStringArrayListExtra("deniedPermissionList"))
        assertTrue(activity.isFinishing)
    }
}
