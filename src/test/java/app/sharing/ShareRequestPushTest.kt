/*
 * Drives a share request from the push service's onMessageReceived to the accept call on the stub
 * server, using the app component and server from AppSetUp. The push's notification is found by
 * its text, and its content intent launches MainActivity, so the test follows the route a tap
 * would take. The requests list is then laid out by hand so its first row exists, and clicking the
 * accept button must produce a POST whose body names the requesting user.
 */
package app.sharing

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.prefs.AppPreferencesDataSource2
import app.find.network.AppSetUp
import app.find.network.onMainLooper
import app.preferences.SmpPreferences
import app.ui.binding.ButtonPairBaseBinding
import com.google.firebase.messaging.RemoteMessage
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.push.FindSmpFcmService
import com.samsung.android.app.find.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.notifications.NotificationsListFragment

/**
 * A share request push (type=start) through the app's push service posts "asked to see your location"; a tap on it opens
 * the main screen's requests list, where the request is accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class ShareRequestPushTest : AppSetUp() {
    @Test
    fun shareRequestIsNotifiedAndItsTapOpensTheRequestsToAccept() {
        signIn(server)
        onMainLooper { (component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource2).setDoneOnboarding(true) }
        // Records fcm as the push type in the push preferences before the push is delivered.
        SmpPreferences.getInstance(context).putString("ptype", "fcm")
        val now = System.currentTimeMillis()
        val push = Bundle()
        // Every value goes in as a string, and expireTime is one hour (3_600_000 ms) after
        // createdTime.
        mapOf("type" to "start", "fromUserId" to "u2", "fromUserName" to "Bo", "toUserId" to "me", "createdTime" to "$now",
            "expireTime" to "${now + 3_600_000}", "accepted" to "0").forEach { (key, value) -> push.putString(key, value) }
        // The service is created through Robolectric and handed a RemoteMessage that wraps the
        // bundle, without going through the messaging library's delivery.
        Robolectric.buildService(FindSmpFcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))

        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val text = context.getString(R.string.notification_people_share_requested, "Bo")
        assertTrue(settle { notifications.allNotifications.any { it.extras.getCharSequence("android.text").toString() == text } })
        // single fails if more than one notification carries the text, and the shadow's
        // savedIntent is the Intent held inside the notification's PendingIntent.
        val tap = shadowOf(notifications.allNotifications.single { it.extras.getCharSequence("android.text").toString() == text }.contentIntent).savedIntent

        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        lateinit var list: RecyclerView
        assertTrue(settle {
            val page = activity.supportFragmentManager.findFragmentById(R.id.cl_container_layout) as? NotificationsListFragment
            // The condition holds only once the container shows the requests list and its adapter
            // has exactly one row.
            page?.view?.findViewById<RecyclerView>(R.id.body_list)?.also { list = it }?.adapter?.itemCount == 1
        })
        server.answer("POST", "/shares/ACCEPT", 200, "{}")
        // 1 shl 30 is the MeasureSpec.EXACTLY mode, so the list is measured at exactly 1080 by
        // 1920. Without this measure and layout pass the RecyclerView has no child views and
        // getChildAt(0) returns null.
        list.measure(1080 or (1 shl 30), 1920 or (1 shl 30))
        list.layout(0, 0, 1080, 1920)
        val row = DataBindingUtil.getBinding<ButtonPairBaseBinding>(list.getChildAt(0))!!
        // the buttons say what their clicks do: the primary declines, the secondary accepts
        assertEquals("Decline" to "Accept", row.primaryButton.text.toString() to row.secondaryButton.text.toString())
        row.secondaryButton.performClick()

        assertTrue(settle { server.requests().any { it.method == "POST" && it.path == "/shares/ACCEPT" } })
        ShadowLooper.idleMainLooper()
        // Pulls request_user_id out of the last ACCEPT body with a regex, and a missing field
        // gives null, which fails against u2.
        assertEquals("u2", server.requests().last { it.path == "/shares/ACCEPT" }.body.let { Regex("\"request_user_id\":\"(\\w+)\"").find(it)?.groupValues?.get(1) })
    }
}
