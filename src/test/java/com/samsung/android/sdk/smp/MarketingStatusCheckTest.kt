package com.samsung.android.sdk.smp

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.find.server.LocalFindServer
import app.notification.DisplayState
import app.notification.PushEventType
import app.notification2.SmpMessageDispatcher
import app.preferences.SmpPreferences
import app.store.MarketingDatabase
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.settle
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import scheduler.AlarmTask
import scheduler.TaskScheduler
import scheduler.TaskType
import task.TaskParcel

/**
 * A stored marketing card's status check and display, run as the push SDK runs them: a "get_marketing_status" task
 * started in SmpService asks the marketing server (LocalFindServer, through the SDK's "baseUrl" setting) for the
 * card's status; an answer to go on moves the card to the display stage and sets its display alarm, a cancel answer
 * cancels it. The "display" task shows the card from its downloaded contents as a notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class MarketingStatusCheckTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private lateinit var server: LocalFindServer
    private val statusPath = "/dev/v3/applications/app-1/marketings/m1"

    @Before
    fun setUp() {
        ShadowLooper.idleMainLooper()
        server = LocalFindServer()
        SmpPreferences.getInstance(app).putString("baseUrl", server.baseUrl().removeSuffix("/"))
        SmpPreferences.getInstance(app).putString("aid", "app-1")
        SmpMessageDispatcher.marketingCache.clear()
        val now = System.currentTimeMillis()
        // the card as the push path stores it: a notification shown any time of day, no random delay, checked at the server
        val userData = JSONObject()
            .put("marketingType", "1").put("st", JSONObject().put("f", 1).put("e", 1))
            .put("timeBase", "utc0").put("cardDisplayTime", "0,24").put("doNotDisturbTime", "-1,-1")
            .put("ttl", "${now - 3_600_000},${now + 86_400_000}").put("random", 0).put("cctime", 30)
            .put("contents", JSONObject().put("type1", "${server.baseUrl()}contents/m1.zip"))
        val db = MarketingDatabase.open(app)!!
        db.insertCard("m1", userData.toString(), "passive")
        db.setState("m1", DisplayState.INCOMP_GET_STATUS_API)
        db.close()
    }

    @After
    fun tearDown() {
        server.close()
        SmpMessageDispatcher.marketingCache.clear()
    }

    /**
     * The task of "m1" the SDK queues, started the way TaskScheduler starts it, handled by SmpService on its worker
     * thread while the main thread runs (the SDK's requests answer there).
     */
    private fun runTask(extras: Bundle) {
        TaskScheduler.run(app, AlarmTask(TaskType.BASIC, extras, "m1"))
        val started = shadowOf(app).nextStartedService!!
        val service = Robolectric.buildService(SmpService::class.java, started).create().get()
        val worker = Thread { service.onHandleIntent(started) }
        worker.start()
        assertTrue(settle { !worker.isAlive })
    }

    private fun cardState(): DisplayState? {
        val db = MarketingDatabase.open(app)!!
        try {
            return db.getCardState("m1")
        } finally {
            db.close()
        }
    }

    @Test
    fun statusToGoOnSetsTheDisplayAlarm() {
        server.answer("POST", statusPath, 200, JSONObject().put("status", 200)
            .put("sts", System.currentTimeMillis()).put("tip", 600).toString())

        runTask(Bundle().apply { putString("marketing_sub_action", "get_marketing_status") })

        assertTrue(server.requests().any { it.method == "POST" && it.path == statusPath })
        assertEquals(DisplayState.INCOMP_DISPLAY, cardState())
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        val task = TaskParcel.fromBundle(shadowOf(alarm.operation).savedIntent.extras!!) as AlarmTask
        assertEquals("m1", task.value)
        assertEquals("display", (task.payload as Bundle).getString("marketing_sub_action"))
        assertEquals(SmpMessageDispatcher.getMarketing(app, "m1").expectedDisplayTime, alarm.triggerAtTime)
    }

    @Test
    fun cancelStatusCancelsTheCard() {
        server.answer("POST", statusPath, 200, JSONObject().put("status", 400)
            .put("sts", System.currentTimeMillis()).put("tip", 600).toString())

        runTask(Bundle().apply { putString("marketing_sub_action", "get_marketing_status") })

        assertEquals(DisplayState.CANCELED, cardState())
        val db = MarketingDatabase.open(app)!!
        try {
            assertEquals(PushEventType.MARKETING_CANCELED.code, db.getFeedbacks("m1").getJSONObject(0).getInt("fbid"))
        } finally {
            db.close()
        }
    }

    @Test
    fun displayTaskShowsTheStoredContentsAsANotification() {
        // what the status check and the download left: the card at the display stage, its contents unzipped in
        // <files>/ppmt/<mid>, and the app's notification channel for marketing (channel type 2) in the SDK's settings
        val db = MarketingDatabase.open(app)!!
        db.setState("m1", DisplayState.INCOMP_DISPLAY)
        db.close()
        val contents = JSONObject().put("en_US", JSONObject().put("ticker", "New in Find")
            .put("contentTitle", "Find your tag").put("contentText", "Tap to see what is new")
            .put("action", JSONArray().put(JSONObject().put("type", "app").put("pkg", app.packageName))))
        File(app.filesDir, "ppmt/m1").apply { mkdirs() }.resolve("text.txt").writeText(contents.toString())
        SmpPreferences.getInstance(app).putString("chan_2", "marketing")
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(notifications).setImportance(NotificationManager.IMPORTANCE_DEFAULT)
        notifications.createNotificationChannel(NotificationChannel("marketing", "Marketing", NotificationManager.IMPORTANCE_DEFAULT))

        runTask(Bundle().apply { putString("marketing_sub_action", "display"); putBoolean("is_first_display", true) })

        val shown = shadowOf(notifications).allNotifications.single { it.channelId == "marketing" }
        assertEquals("New in Find", shown.tickerText.toString())
        assertEquals("\u200eFind your tag", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(DisplayState.DISPLAYED, cardState())
    }
}
