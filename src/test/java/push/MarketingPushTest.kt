package push

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.find.server.LocalFindServer
import app.init.SmpInitializer
import app.notification.DisplayState
import app.notification.PushEventType
import app.preferences.SmpPreferences
import app.store.MarketingDatabase
import com.google.firebase.messaging.RemoteMessage
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.push.FindSmpFcmService
import com.samsung.android.app.find.settle
import com.samsung.android.sdk.smp.SmpReceiver
import com.samsung.android.sdk.smp.SmpService
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

/**
 * A marketing push (an SMP "ppmt" message) that reaches FindSmpFcmService on a fresh install is stored, delivered and
 * shown through the push SDK's own chain: the dispatcher (SmpMessageDispatcher) stores the card and queues the deliver
 * task, the SDK's set-up creates its marketing channel, SmpService (MarketingActionUtils) downloads the message's
 * resources from the marketing server (here the local server stand-in, the address the message names) and schedules
 * the display alarm, SmpReceiver runs it, PushNotifier posts the notification and the SDK announces the display in the
 * app. Its dismissal and click go to SmpReceiver. The test plays the system's part only: it runs the services the app
 * starts, fires the alarms it sets and sends the notification's intents.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class MarketingPushTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private val server = LocalFindServer()
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun setUp() {
        ShadowLooper.idleMainLooper()
        // the SMP SDK serves Samsung phones only
        ShadowBuild.setManufacturer("samsung")
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        // what the SDK's registration and the user's marketing consent left in its preferences; no marketing channel
        // yet (a fresh install: the SDK has not set itself up in this process)
        val prefs = SmpPreferences.getInstance(app)
        prefs.putString("ptype", "fcm")
        prefs.putBoolean("optin", true)
        prefs.putString("chan_1", null)
        SmpInitializer.initialized = false
        // notifications are on for the app (Robolectric starts with importance NONE)
        shadowOf(notifications).setImportance(NotificationManager.IMPORTANCE_DEFAULT)
    }

    @After
    fun tearDown() = server.close()

    private fun resources(): ByteArray {
        val text = JSONObject().put("en_US", JSONObject()
            .put("ticker", "New in Find")
            .put("contentTitle", "Find your tag")
            .put("contentText", "Tap to see what is new")
            .put("action", JSONArray().put(JSONObject().put("type", "app").put("pkg", app.packageName))))
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("text.txt"))
            zip.write(text.toString().toByteArray())
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }

    private fun ppmt(mid: String, ttl: String = System.currentTimeMillis().let { "${it - 86_400_000},${it + 7 * 86_400_000L}" }, freq: JSONArray? = null): String {
        val userdata = JSONObject()
            .put("marketingType", "1")
            .put("st", JSONObject().put("f", 1).put("e", 1))
            .put("timeBase", "local")
            .put("cardDisplayTime", "0,24")
            .put("ttl", ttl)
            .put("cctime", -1)
            .put("random", 0)
            .put("chan", 1)
            .put("contents", JSONObject().put("type1", server.baseUrl() + "res/$mid.zip"))
            .put("freq", freq)
        return JSONObject().put("mid", mid).put("type", "marketing").put("userdata", userdata.toString()).toString()
    }

    /** Plays the system: runs the SmpService starts and fires the SDK's alarms until [done] holds. */
    private fun runSdk(done: () -> Boolean): Boolean {
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        return settle {
            if (done()) return@settle true
            val started = shadowOf(app).nextStartedService
            if (started != null && started.component?.className == SmpService::class.java.name) {
                val service = Robolectric.buildService(SmpService::class.java, started).create().get()
                val worker = Thread { service.onHandleIntent(started) }
                worker.start()
                settle { !worker.isAlive }
                return@settle false
            }
            val alarm = alarms.scheduledAlarms.firstOrNull()
            if (alarm != null) {
                alarms.scheduledAlarms.remove(alarm)
                val intent: Intent = shadowOf(alarm.operation).savedIntent
                SmpReceiver().onReceive(app, intent)
            }
            false
        }
    }

    /** Pushes marketing message [mid] through the app's FCM service and returns the notification it ends as. */
    private fun showMarketing(mid: String, freq: JSONArray? = null): Notification {
        server.answer("GET", "/dev/res/$mid.zip", 200, resources())
        val service = Robolectric.buildService(FindSmpFcmService::class.java).create().get()

        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("ppmt", ppmt(mid, freq = freq)) }))

        val marketing = { shadowOf(notifications).allNotifications.filter { it.channelId != null && it.channelId == SmpPreferences.getInstance(app).getChannel(1) } }
        assertTrue(runSdk { marketing().isNotEmpty() })
        assertNotNull(server.requests().singleOrNull { it.path == "/dev/res/$mid.zip" })
        // the SDK's set-up made the channel it recorded for channel type 1
        assertNotNull(notifications.getNotificationChannel(SmpPreferences.getInstance(app).getChannel(1)))
        return marketing().single()
    }

    private fun card(mid: String): Pair<DisplayState?, List<Int>> {
        val db = MarketingDatabase.open(app)!!
        try {
            val feedbacks = db.getFeedbacks(mid)
            return db.getCardState(mid) to (0 until feedbacks.length()).map { feedbacks.getJSONObject(it).getInt("fbid") }
        } finally {
            db.close()
        }
    }

    @Test
    fun marketingPushIsShownAsANotification() {
        val notification = showMarketing("m1")

        assertEquals("New in Find", notification.tickerText.toString())
        // the SDK marks the texts left-to-right (U+200E)
        assertEquals("\u200eFind your tag", notification.extras.getString(Notification.EXTRA_TITLE))
        // this app targets API 31+ on an API 31+ device: the click opens the landing page itself,
        // dismissing the notification tells SmpReceiver
        val click = shadowOf(notification.contentIntent)
        assertTrue(click.isActivityIntent)
        assertEquals(app.packageName, click.savedIntent.`package` ?: click.savedIntent.component?.packageName)
        val clear = shadowOf(notification.deleteIntent)
        assertTrue(clear.isBroadcastIntent)
        assertEquals(SmpReceiver::class.java.name, clear.savedIntent.component?.className)
        assertEquals("com.samsung.android.sdk.smp.MARKETING_CLEAR", clear.savedIntent.action)
        assertEquals("m1", clear.savedIntent.getStringExtra("mid"))
        // the SDK told the app that the marketing was displayed
        val displayed = shadowOf(app).broadcastIntents.single { it.action == "com.samsung.android.sdk.smp.smpEvent" }
        assertEquals("display", displayed.getStringExtra("event"))
        assertEquals("m1", displayed.getStringExtra("mid"))

        // the user dismisses it: SmpReceiver marks the card gone and records the IGNORED feedback
        SmpReceiver().onReceive(app, clear.savedIntent)
        val (state, feedbacks) = card("m1")
        assertEquals(DisplayState.GONE, state)
        assertTrue(PushEventType.IGNORED.code in feedbacks)
    }

    /** An app that targets an API below 31 gets the click as a MARKETING_CLICK broadcast to SmpReceiver, with the links. */
    @Test
    fun clickOfAnAppBelowApi31GoesToSmpReceiver() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.targetSdkVersion = 30

        val notification = showMarketing("m2")

        val click = shadowOf(notification.contentIntent)
        assertTrue(click.isBroadcastIntent)
        assertEquals(SmpReceiver::class.java.name, click.savedIntent.component?.className)
        assertEquals("com.samsung.android.sdk.smp.MARKETING_CLICK", click.savedIntent.action)
        assertEquals("m2", click.savedIntent.getStringExtra("mid"))
        assertEquals(app.packageName, click.savedIntent.getBundleExtra("click_link0")?.getString("pkg"))

        // the user taps it: SmpReceiver opens the landing app and records the CLICKED feedback
        SmpReceiver().onReceive(app, click.savedIntent)
        assertEquals(app.packageName, shadowOf(app).nextStartedActivity.component?.packageName)
        assertTrue(PushEventType.CLICKED.code in card("m2").second)
    }

    /** A message capped per day only (at most 3 a day; its hour cap left unset, -1) is shown while under that cap. */
    @Test
    fun messageWithOnlyADayCapIsShown() {
        val notification = showMarketing("m4", JSONArray(listOf(1, 3, -1, -1)))

        assertEquals("New in Find", notification.tickerText.toString())
    }

    /** A message whose user data breaks the SDK's rules (its ttl ends before it starts) fails its card and shows nothing. */
    @Test
    fun messageWithInvalidUserDataFailsItsCard() {
        val now = System.currentTimeMillis()
        val service = Robolectric.buildService(FindSmpFcmService::class.java).create().get()

        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("ppmt", ppmt("m3", "$now,${now - 1}")) }))

        assertTrue(runSdk { card("m3").first == DisplayState.FAILED })
        assertTrue(PushEventType.WRONG_META_DATA.code in card("m3").second)
        assertTrue(shadowOf(notifications).allNotifications.none { it.channelId == SmpPreferences.getInstance(app).getChannel(1) })
    }
}
