/*
 * Drives SmpReceiver.onReceive directly with hand-built intents that copy what the SDK's
 * notification and alarm PendingIntents carry. It checks the effects in the notification shadow,
 * MarketingDatabase, Robolectric's started-service and activity queues, and LocalFindServer's
 * recorded requests. setUp points the SDK's preferences at the local server, answers the clients
 * upload path and stores one card, m1, as DISPLAYED; tests that need another stage move the card
 * first. Uploads are awaited with settle until the stored feedback state reads "done", and only
 * then is the uploaded body parsed.
 */
package com.samsung.android.sdk.smp

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.find.server.LocalFindServer
import app.notification.DisplayState
import app.notification.PushEventType
import app.preferences.SmpPreferences
import app.store.MarketingDatabase
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.settle
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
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
import org.robolectric.shadows.ShadowLooper
import push.notification.DisplayMessage
import scheduler.AlarmTask
import scheduler.TaskType
import task.TaskParcel

/**
 * The push SDK's receiver, reached by the intents the SDK's notification and alarm PendingIntents carry: a cleared
 * or clicked marketing notification records its feedback and sends it to the marketing server (LocalFindServer,
 * through the SDK's "baseUrl" setting); a TASK_ALARM hands its task to the SDK's task handling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class SmpReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private lateinit var server: LocalFindServer
    private val clientsPath = "/dev/v3/applications/app-1/clients/smp-1"

    @Before
    fun setUp() {
        // Drains the main looper first, so work already queued there is done before setup writes
        // preferences and the database.
        ShadowLooper.idleMainLooper()
        server = LocalFindServer()
        // Every test's feedback upload goes to this path and gets this 200 answer.
        server.answer("POST", clientsPath, 200, "{}")
        val prefs = SmpPreferences.getInstance(app)
        prefs.putString("baseUrl", server.baseUrl().removeSuffix("/"))
        prefs.putString("aid", "app-1")
        // app-1 and smp-1 here match the two ids in clientsPath, so the upload is expected at
        // exactly that path.
        prefs.putString("smpid", "smp-1")
        val db = MarketingDatabase.open(app)!!
        // The card's user data is an empty JSON object.
        db.insertCard("m1", "{}", "marketing")
        db.setState("m1", DisplayState.DISPLAYED)
        db.close()
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Calls onReceive on a new receiver instance, so it runs on the test thread rather than
     * through a broadcast.
     */
    private fun receive(intent: Intent) {
        SmpReceiver().onReceive(app, intent)
    }

    /**
     * Opens and closes a database handle on each call, so each settle poll reads the latest stored
     * state.
     */
    private fun feedbackState(mid: String): String? {
        val db = MarketingDatabase.open(app)!!
        try {
            return db.getFeedbackState(mid)
        } finally {
            db.close()
        }
    }

    /**
     * Returns null until the server has seen an upload; otherwise it checks that the first
     * marketing entry is m1 and parses its feedback field, which holds a JSON array encoded as a
     * string.
     */
    private fun uploadedFeedback(): JSONArray? {
        val upload = server.requests().firstOrNull { it.method == "POST" && it.path == clientsPath } ?: return null
        val marketing = JSONObject(upload.body).getJSONArray("marketing").getJSONObject(0)
        assertEquals("m1", marketing.getString("mid"))
        return JSONArray(marketing.getString("feedback"))
    }

    @Test
    fun clearedNotificationIsCancelledAndIgnoredFeedbackUploaded() {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posts a notification under id 7, the display_id the clear intent names, so its removal
        // can be seen.
        notifications.notify(7, Notification.Builder(app, "default").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        // PushNotifier.getClearPendingIntent: the notification's delete intent
        val clear = Intent(app, SmpReceiver::class.java).setAction("com.samsung.android.sdk.smp.MARKETING_CLEAR")
            .putExtra("mid", "m1").putExtra("display_id", 7).putExtra("marketingType", "1")

        receive(clear)

        // One clear both cancels notification 7 and moves the card from DISPLAYED to GONE.
        assertNull(shadowOf(notifications).getNotification(7))
        val db = MarketingDatabase.open(app)!!
        assertEquals(DisplayState.GONE, db.getCardState("m1"))
        db.close()
        assertTrue(settle { feedbackState("m1") == "done" })
        val feedback = uploadedFeedback()!!
        assertEquals(PushEventType.IGNORED.code, feedback.getJSONObject(0).getInt("fbid"))
    }

    @Test
    fun clickOpensTheLandingAppAndUploadsTheClick() {
        // PushNotifier's broadcast click intent: the click links as ActionInfo bundles, tried in order
        val link = Bundle().apply { putString("type", "app"); putString("pkg", app.packageName) }
        // With p_link false and a single click_link0 bundle of type app naming this package, the
        // test expects that package to be launched, recorded as the next started activity.
        val click = Intent(app, SmpReceiver::class.java).setAction("com.samsung.android.sdk.smp.MARKETING_CLICK")
            .putExtra("mid", "m1").putExtra("p_link", false).putExtra("click_link0", link)

        receive(click)

        val landing = shadowOf(app).nextStartedActivity!!
        assertEquals(app.packageName, landing.component!!.packageName)
        assertTrue(settle { feedbackState("m1") == "done" })
        val clicked = uploadedFeedback()!!.getJSONObject(0)
        assertEquals(PushEventType.CLICKED.code, clicked.getInt("fbid"))
        // The click feedback's detail carries the type of the link used, here "app".
        assertEquals("app", clicked.getString("detail"))
    }

    @Test
    fun alarmTasksRunInTheTaskRunner() {
        // The debugAlarm flag is set before scheduling, and it is what yields the CLIENT_DEBUG
        // report checked below.
        SmpPreferences.getInstance(app).putBoolean("debugAlarm", true)
        // a display retry sets the SDK's alarm; when it fires, its broadcast reaches the receiver
        DisplayMessage("m1", true).scheduleDisplay(app)
        // Takes the alarm that scheduleDisplay set and pulls from its PendingIntent the broadcast
        // intent the alarm would deliver.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        val fired = shadowOf(alarm.operation).savedIntent

        receive(fired)

        // The receiver passes the task on by starting SmpService with the parcelled AlarmTask in
        // its extras.
        val started = shadowOf(app).nextStartedService!!
        assertEquals(SmpService::class.java.name, started.component!!.className)
        val task = TaskParcel.fromBundle(started.extras!!) as AlarmTask
        assertEquals(TaskType.BASIC, task.type)
        assertEquals("m1", task.value)
        assertEquals("display", (task.payload as Bundle).getString("marketing_sub_action"))
        // the server asked for alarm debug reports: the fired display alarm is reported as CLIENT_DEBUG "005|..."
        val db = MarketingDatabase.open(app)!!
        try {
            val debug = db.getFeedbacks("m1").getJSONObject(0)
            assertEquals(PushEventType.CLIENT_DEBUG.code, debug.getInt("fbid"))
            assertTrue(debug.getString("detail").startsWith("005|"))
        } finally {
            db.close()
        }
        // a debug report is not a user action: it goes up with the SDK's dispersed clients upload, an UPLOAD_CLIENTS alarm task
        val upload = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent }.single { it.dataString!!.startsWith("smp-task://UPLOAD_CLIENTS/") }
        // Delivering the UPLOAD_CLIENTS alarm starts SmpService again, and that service's
        // onHandleIntent is then run on the test thread.
        receive(upload)
        val runner = shadowOf(app).nextStartedService!!
        Robolectric.buildService(SmpService::class.java, runner).create().get().onHandleIntent(runner)
        assertTrue(settle { feedbackState("m1") == "done" })
        assertEquals(PushEventType.CLIENT_DEBUG.code, uploadedFeedback()!!.getJSONObject(0).getInt("fbid"))
    }

    @Test
    fun displayRetryStopsAtTheRetryLimit() {
        val db = MarketingDatabase.open(app)!!
        db.setState("m1", DisplayState.INCOMP_DISPLAY)
        // The fail count starts at 4, so the two deliveries below make it 5 and then 6, as
        // getFailCount confirms.
        db.setFail(4, "m1")
        db.close()
        val result = Intent("com.samsung.android.sdk.smp.HANDLE_DISPLAY_RESULT").setClass(app, SmpReceiver::class.java)
            .putExtra("display_result", "fail_but_retry").putExtra("mid", "m1").putExtra("is_first_display", true)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        fun displayAlarms() = alarms.scheduledAlarms.count { shadowOf(it.operation).savedIntent.dataString!!.startsWith("smp-task://BASIC/") }

        // the fifth failure still retries the display through the SDK's alarm
        receive(result)
        assertEquals(1, displayAlarms())

        // the sixth is over the limit: no new alarm, the card fails with CONSUME_FAIL "C1009"
        receive(result)
        // The count stays at one: the over-limit result adds no alarm, and the alarm from the
        // fifth failure is still scheduled.
        assertEquals(1, displayAlarms())
        val after = MarketingDatabase.open(app)!!
        try {
            assertEquals(DisplayState.FAILED, after.getCardState("m1"))
            assertEquals(6, after.getFailCount("m1"))
            // The newest feedback for m1 is the failure record, read at index 0.
            val failed = after.getFeedbacks("m1").getJSONObject(0)
            assertEquals(PushEventType.CONSUME_FAIL.code, failed.getInt("fbid"))
            assertEquals("C1009", failed.getString("detail"))
        } finally {
            after.close()
        }
    }
}
