package com.samsung.android.app.find.ui.settings.notifications

import account.AccountManager2
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.NotifyTime
import app.find.network.AppSetUp
import app.notifytime.NotifyTimeDialogFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.ui.settings.SettingsListActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Choose notify time: the notification settings' "Notify time" row and the notify-time notice's intent (SETTINGS with
 * action_notification_type "notify_time") open the notify-time dialog; a choice there is stored in the app's preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class NotifyTimeDialogTest : AppSetUp() {
    /** Opens the notification settings as a notification's SETTINGS intent does (signed in: signed-out users go back to the start). */
    private fun openNotificationSettings(type: String): SettingsListActivity {
        // the account's token is fetched first, as the app does at start (a signed-out user would end the process)
        signIn(cc = null, mcc = null)
        assertTrue((component.accountManagerProvider.get() as AccountManager2).isSignedIn)
        val intent = Intent("com.samsung.android.app.find.SETTINGS").setPackage(context.packageName)
            .putExtra("action_notification_type", type)
        val activity = Robolectric.buildActivity(SettingsListActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun notifyTimeRowOpensTheDialog() {
        val activity = openNotificationSettings("settings")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment
        assertEquals(R.id.notificationsFragment, navHost.navController.currentDestination?.id)

        var row: View = find(activity.window.decorView, "Notify time")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.notifyTimeDialogFragment, navHost.navController.currentDestination?.id)
        assertTrue(navHost.childFragmentManager.fragments.any { it is NotifyTimeDialogFragment && it.dialog?.isShowing == true })
    }

    @Test
    fun notifyTimeNoticeOpensTheDialogAndTheChoiceIsStored() {
        val activity = openNotificationSettings("notify_time")

        val dialog = activity.supportFragmentManager.findFragmentByTag("NotifyTimeFragment") as NotifyTimeDialogFragment
        val thirty = dialog.dialog!!.findViewById<RadioButton>(R.id.notify_thirty_days)!!
        thirty.performClick()

        val prefs = component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource2
        settle { runBlocking { prefs.getNotifyTime().first() } == NotifyTime.Thirty_days }
        assertEquals(NotifyTime.Thirty_days, runBlocking { prefs.getNotifyTime().first() })
        // the extra is taken away, so that a later resume does not show the dialog again
        assertTrue(activity.intent.getStringExtra("action_notification_type") == null)
    }
}
