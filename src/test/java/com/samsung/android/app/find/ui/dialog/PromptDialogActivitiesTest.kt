/*
 * Each test builds one dialog activity from an explicit intent through open(). open() sets the
 * activity up, idles the main looper, and returns the activity with the latest AlertDialog, which
 * must be showing. Tests read the text through the message() extension, press a button, idle
 * again, then check what the activity started and whether it is finishing. Exit buttons are only
 * checked for their label and never pressed. Each test first installs the in-memory key store and
 * sets up the library manifests.
 */
package com.samsung.android.app.find.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.device.ui.FeatureType
import app.find.repository.InMemoryAndroidKeyStore
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The pop-up dialog activities of the manifest, started by their intents as their callers send them: each shows its
 * prompt, and its buttons open what they name and close it. (The exit buttons end the process, so they are not pressed.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class PromptDialogActivitiesTest {
    private val context = ApplicationProvider.getApplicationContext<FindApplication>()

    @Before
    fun setUp() {
        InMemoryAndroidKeyStore.install()
        setUpLibraryManifests(context)
    }

    @Test
    fun networkPromptsOpenTheSystemSettingsOrJustClose() {
        val (airplane, airplaneDialog) = open(Intent(context, TurnOffAirPlaneModeDialog::class.java))
        // Either airplane-mode message is accepted; the test does not fix which variant the dialog
        // chooses.
        assertTrue(airplaneDialog.message() in listOf(R.string.dialog_turn_off_airplane_mode_message,
            R.string.dialog_turn_off_airplane_mode_message_without_background_location).map(context::getString))
        airplaneDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Positive opens the system airplane-mode settings and finishes the dialog activity.
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(airplane).nextStartedActivity.action)
        assertTrue(airplane.isFinishing)

        val (data, dataDialog) = open(Intent(context, TurnOnMobileDataDialog::class.java))
        assertEquals(context.getString(R.string.turn_on_mobile_data_dialog_message), dataDialog.message())
        dataDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Negative starts nothing; it only finishes the activity.
        assertNull(shadowOf(data).nextStartedActivity)
        assertTrue(data.isFinishing)
    }

    @Test
    fun allowDeviceFoundPromptOpensTheSettingsPageOrOnlyOffersExit() {
        val intent = Intent(context, EnableAllowDeviceFoundDialog::class.java)
            .putExtra("device_feature_type", FeatureType.DEVICE_FOUND).putExtra("device_name", "Watch")
        val (activity, dialog) = open(intent)
        // The device name fills the tracked-tag message.
        assertEquals(context.getString(R.string.find_my_device_tracked_tag_dialog_content, "Watch"), dialog.message())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("com.samsung.android.app.find.SETTINGS", settings.action)
        assertEquals(context.packageName, settings.`package`)
        assertEquals("allow_device_find", settings.getStringExtra("extra_select_fragment"))
        assertTrue(activity.isFinishing)

        // connected to another device: the tag cannot be found from here, only exit is offered
        val (_, elsewhere) = open(Intent(intent).putExtra("device_is_connect_other_device", true))
        // Intent(intent) copies the earlier extras and adds the other-device flag. The untracked
        // message takes the device name in both of its arguments.
        assertEquals(context.getString(R.string.find_my_device_untracked_tag_dialog_content, "Watch", "Watch"), elsewhere.message())
        assertEquals(context.getString(R.string.app_exit), elsewhere.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // isShown false means the negative button is hidden, leaving exit as the only choice.
        assertFalse(elsewhere.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
    }

    @Test
    fun findAppSharePromptSharesTheStoreLink() {
        val (activity, dialog) = open(Intent(context, FindAppShareDialog::class.java).putExtra("display_name", " "))
        // a blank name falls back to the generic device label
        assertEquals(context.getString(R.string.find_app_share_dialog_msg, context.getString(R.string.find_detabysante_device)), dialog.message())
        // The message uses the generic device label because the display name " " is blank.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is in the chooser's EXTRA_INTENT and is checked by its ending, the app
        // id of this package.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("appId=com.samsung.android.app.find"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitPromptsShowTheirMessageAndCannotBeCancelled() {
        // Pairs each exit dialog with its expected message resource; each must show that message
        // with the exit label on its positive button.
        listOf(
            RestrictGdprDialog::class.java to R.string.disabled_app_not_supported_alert_dialog_msg,
            ErrorAndFinishDialog::class.java to R.string.error_and_finish_msg,
            UpdateFmmDialog::class.java to R.string.update_fmm_dialog,
        ).forEach { (cls, message) ->
            val (_, dialog) = open(Intent(context, cls))
            // The class's simple name is the assertion message, so a failure names the dialog.
            assertEquals(cls.simpleName, context.getString(message), dialog.message())
            assertEquals(context.getString(R.string.app_exit), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        }
        // the GDPR and error prompts stay up on back
        listOf(RestrictGdprDialog::class.java, ErrorAndFinishDialog::class.java).forEach { cls ->
            val (_, dialog) = open(Intent(context, cls))
            // Back is sent to the dialog itself; it is still showing afterwards, so these two
            // dialogs are not cancellable.
            dialog.onBackPressed()
            assertTrue(cls.simpleName, dialog.isShowing)
        }
    }

    @Test
    fun permissionsPromptListsTheGroupsOfTheDeniedPermissions() {
        // One denied location permission and one denied contacts permission, so two rows are
        // expected, in that order.
        val denied = arrayListOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_CONTACTS")
        val (_, dialog) = open(Intent(context, AllowPermissionsDialog::class.java).putStringArrayListExtra("deniedPermissionList", denied))
        // one row a group: the platform's icon and name, the app's title
        val rows = dialog.findViewById<LinearLayout>(R.id.layout_progress)!!.let { list -> (0 until list.childCount).map(list::getChildAt) }
            .filter { it.findViewById<TextView>(R.id.txt_permission_name) != null }
        // These group names are the platform's English labels under the default test locale.
        assertEquals(listOf("Location", "Contacts"), rows.map { it.findViewById<TextView>(R.id.txt_permission_name)!!.text.toString() })
        assertEquals(listOf(R.string.permissions_location_title, R.string.permissions_contacts_title).map(context::getString),
            rows.map { it.findViewById<TextView>(R.id.txt_permission_title)!!.text.toString() })
        // Every row must show an icon drawable.
        assertTrue(rows.all { it.findViewById<ImageView>(R.id.img_permission)!!.drawable != null })
    }

    private fun open(intent: Intent): Pair<Activity, AlertDialog> {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // Idling is needed before fetching, because getLatestDialog only sees a dialog that has
        // already been shown.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        return activity to dialog
    }

    /**
     * android.R.id.message is the standard AlertDialog message view; it is required to be present.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()
}
