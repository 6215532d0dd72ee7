package com.samsung.android.app.find.push

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.data.prefs.AppPreferencesDataSource2
import app.find.server.LocalFindServer
import app.find.repository.RequestRegistry
import app.locale.WaitingUtil
import app.preferences.SmpPreferences
import app.store.MarketingDatabase
import app.sharing3.HistoryRepository
import com.samsung.android.app.find.settle
import kotlinx.coroutines.withTimeoutOrNull
import android.database.sqlite.SQLiteDatabase
import com.google.firebase.messaging.RemoteMessage
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.push.OperationPushData
import com.samsung.android.app.find.core.model.push.OperationResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.samsung.android.app.find.setUpLibraryManifests
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * A push delivered to FindSmpFcmService reaches the job of its kind: the service decodes the
 * message body (or its data fields) and hands it to the SMP message handler it built in onCreate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class FindSmpFcmServiceTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private lateinit var service: FindSmpFcmService

    @Before
    fun setUp() {
        ShadowLooper.idleMainLooper()
        // WorkManager, which a location check's first notify-time reminder uses, as the libraries' start-up sets it
        setUpLibraryManifests(app)
        // general (non-SMP) messages are handled only when the registered push type is FCM
        SmpPreferences.getInstance(app).putString("ptype", "fcm")
        service = Robolectric.buildService(FindSmpFcmService::class.java).create().get()
    }

    private fun push(vararg data: Pair<String, String>) {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        service.onMessageReceived(RemoteMessage(bundle))
    }

    @Test
    fun operationResultReachesTheWaitingRequest() {
        val registry = service.smpMessageHandler.lockModeRepository as RequestRegistry
        var result: Any? = null
        runBlocking { registry.putRequest("op-7") { result = it } }
        WaitingUtil.startWaiting("op-7", 60_000L) { }

        push(
            "body" to """{"category":"OPERATION","operationId":"op-7","operationType":"LOCK",""" +
                """"resultCode":"${OperationResult.SUCCESS.value}","device":{"deviceId":"d-7","userId":"u-7"}}"""
        )

        assertTrue(settle { result != null })
        assertEquals("d-7", (result as OperationPushData).deviceId)
    }

    @Test
    fun logoutOfAnotherAccountShowsTheToast() {
        push("body" to """{"category":"Logout","userId":"someone-else","expiryType":"SIGN_OUT"}""")

        assertTrue(settle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.smp_logout_message) })
    }

    @Test
    fun satelliteLocationIsNotified() {
        push("body" to """{"category":"SEND_LOCATION","userId":"owner-1","deviceId":"dev-1","latitude":37.5,"longitude":127.0}""")

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(settle { notifications.getNotification("owner-1".hashCode()) != null })
    }

    @Test
    fun locationOptInIsStored() {
        val prefs = app.generatedComponent().let { it as app.di3.AppComponent }
            .appPreferencesDataSourceProvider.get() as AppPreferencesDataSource2
        runBlocking { prefs.setLocationAllow(false) }

        push("location" to "1")

        assertTrue(settle { runBlocking { prefs.getLocationAllow().first() } })
    }

    /** "0" withdraws the location consent: only the exact "1" allows it. */
    @Test
    fun locationOptOutIsStored() {
        val prefs = app.generatedComponent().let { it as app.di3.AppComponent }
            .appPreferencesDataSourceProvider.get() as AppPreferencesDataSource2
        runBlocking { prefs.setLocationAllow(true) }

        push("location" to "0")

        assertTrue(settle { !runBlocking { prefs.getLocationAllow().first() } })
    }

    /**
     * Runs [data] through the service as FCM does, off the main thread, with the SDK's SMP server (its "baseUrl"
     * setting, here a LocalFindServer) and app id set, and returns the ack upload that reached the server.
     */
    private fun pushAndUploadAck(vararg data: Pair<String, String>, answer: Int = 200): JSONObject = LocalFindServer().use { server ->
        val prefs = SmpPreferences.getInstance(app)
        prefs.putString("baseUrl", server.baseUrl().removeSuffix("/"))
        prefs.putString("aid", "app-1")
        server.answer("POST", "/dev/v3/applications/app-1/ack", answer, "{}")
        try {
            val worker = Thread { push(*data) }
            worker.start()
            assertTrue(settle { !worker.isAlive })
        } finally {
            prefs.putString("baseUrl", null)
            prefs.putString("aid", null)
        }
        JSONObject(server.requests().single { it.method == "POST" && it.path == "/dev/v3/applications/app-1/ack" }.body)
    }

    /** The failure counts of the stored acks of [rid] (none once it is sent). */
    private fun storedAcks(rid: String): List<Int> {
        val db = MarketingDatabase.open(app)!!
        try {
            return (db.database as SQLiteDatabase).rawQuery("SELECT fail FROM ack WHERE rid = ?", arrayOf(rid)).use { c ->
                generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
            }
        } finally {
            db.close()
        }
    }

    /**
     * With another push type registered, a general message is not handled; it is acknowledged as not delivered
     * (error EACK001) to the SMP server, and the sent ack leaves the SMP database's ack table.
     */
    @Test
    fun messageOfAnotherPushTypeIsAcknowledgedAsNotDelivered() {
        SmpPreferences.getInstance(app).putString("ptype", "spp")
        val registry = service.smpMessageHandler.lockModeRepository as RequestRegistry
        var result: Any? = null
        runBlocking { registry.putRequest("op-8") { result = it } }
        WaitingUtil.startWaiting("op-8", 60_000L) { }

        val ack = pushAndUploadAck(
            "smp-requestID" to "rid-8",
            "body" to """{"category":"OPERATION","operationId":"op-8","operationType":"LOCK","resultCode":"1200","device":{"deviceId":"d-8","userId":"u-8"}}"""
        )

        settle(millis = 300) { false }
        assertNull(result)
        assertEquals("spp", ack.getString("ptype"))
        val sent = ack.getJSONArray("data").getJSONObject(0)
        assertEquals("rid-8", sent.getString("requestID"))
        assertEquals("EACK001", sent.getString("errorCode"))
        assertEquals("fcm", sent.getString("errorMsg"))
        assertEquals(emptyList<Int>(), storedAcks("rid-8"))
    }

    /** An SMP system message (GDPR) carrying a request id is acknowledged to the SMP server without an error. */
    @Test
    fun smpGdprMessageIsAcknowledged() {
        val ack = pushAndUploadAck("smp-requestID" to "rid-6", "ppmt" to """{"type":"system_gdpr","extra":"x"}""")

        assertEquals("fcm", ack.getString("ptype"))
        val sent = ack.getJSONArray("data").getJSONObject(0)
        assertEquals("rid-6", sent.getString("requestID"))
        assertTrue(!sent.has("errorCode"))
        assertEquals(emptyList<Int>(), storedAcks("rid-6"))
    }

    /** An ack the SMP server fails to take (a 5xx answer) stays stored with its failure counted, and the SDK sets a retry. */
    @Test
    fun ackTheServerFailsIsKeptAndRetried() {
        pushAndUploadAck("smp-requestID" to "rid-5", "ppmt" to """{"type":"system_gdpr","extra":"x"}""", answer = 500)

        assertEquals(listOf(1), storedAcks("rid-5"))
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.dataString == "smp-task://SEND_ACK/" })
    }

    /** A tag location check (category TAG_GEOLOCATION) is kept in the history under the items tab. */
    @Test
    fun tagLocationCheckIsKeptInTheHistory() {
        push("body" to """{"category":"TAG_GEOLOCATION","requestUser":"asker-1","pushTime":5,"device":{"deviceIds":["tag-1"],"userId":"u-1"}}""")

        val history = service.smpMessageHandler.historyRepository as HistoryRepository
        assertTrue(settle {
            runBlocking {
                withTimeoutOrNull(500) { history.getAllHistoryFlow().first() }
                    ?.any { it.historyType == "LOCATION_CHECK" && it.deviceId == "tag-1" && it.tabType == "ITEMS" } == true
            }
        })
    }

    /** A search-nearby request for a device of this account is notified, keyed by the requester. */
    @Test
    fun searchNearbyRequestIsNotified() {
        val myUserId = service.smpMessageHandler.getAccountIdUseCase.getAccountId()
        push("body" to """{"category":"SEARCH","requestUser":"finder-1","device":{"deviceId":"d-1","userId":"$myUserId"}}""")

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(settle { notifications.getNotification(300 + "finder-1".hashCode()) != null })
    }
}
