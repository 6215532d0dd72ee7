package com.samsung.android.app.find.ui.settings.notifications

import account.SAManagerTest
import android.content.Intent
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.NotifyTime
import app.di3.AppComponent
import app.notifytime.NotifyTimeDialogFragment
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.ui.settings.SettingsListActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The notify-time notice's intent (SETTINGS with action_notification_type "notify_time") opens the notification
 * settings, which show the notify-time dialog; a choice there is stored in the app's preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class NotifyTimeDialogTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()

    @After
    fun tearDown() = listOf("user_id", "access_token").forEach { System.clearProperty("find.sa.$it") }

    @Test
    fun notifyTimeNoticeOpensTheDialogAndTheChoiceIsStored() {
        // signed in: the notification settings send signed-out users back to the start
        System.setProperty("find.sa.user_id", "me")
        System.setProperty("find.sa.access_token", "token-1")
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        setUpLibraryManifests(app)
        val intent = Intent("com.samsung.android.app.find.SETTINGS").setPackage(app.packageName)
            .putExtra("action_notification_type", "notify_time")
        val activity = Robolectric.buildActivity(SettingsListActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val dialog = activity.supportFragmentManager.findFragmentByTag("NotifyTimeFragment") as NotifyTimeDialogFragment
        val thirty = dialog.dialog!!.findViewById<RadioButton>(R.id.notify_thirty_days)!!
        thirty.performClick()

        val prefs = (app.generatedComponent() as AppComponent).appPreferencesDataSourceProvider.get() as AppPreferencesDataSource2
        val end = System.currentTimeMillis() + 10_000
        while (runBlocking { prefs.getNotifyTime().first() } != NotifyTime.Thirty_days && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(NotifyTime.Thirty_days, runBlocking { prefs.getNotifyTime().first() })
        // the extra is taken away, so that a later resume does not show the dialog again
        assertTrue(activity.intent.getStringExtra("action_notification_type") == null)
    }
}
