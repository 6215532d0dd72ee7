package com.samsung.android.app.find.push

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import account.SAManagerTest
import androidx.datastore.core.DataStore
import app.data.local.MigrationMarker
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.di3.AppComponent
import app.entity.LocalDeviceEntity
import app.entity.LocalUserEntity
import app.find.repository.InMemoryAndroidKeyStore
import app.find.server.LocalFindServer
import app.preferences.SmpPreferences
import app.sharing3.GeofenceClient
import app.sharing3.LeftBehindAlertRepository
import app.sharing3.HistoryRepository
import com.google.firebase.messaging.RemoteMessage
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.core.model.geofence.CallType
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.NotificationType
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.workers.helper.dropWorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Pushes delivered to FindSmpFcmService run the job they name: location checks and share link
 * checks are kept in the history, a notify-me push posts the found notification, geofence pushes
 * keep or remove places, an LBA push replaces the left-behind settings, a share push is kept, and
 * a refreshed token is registered with the app's server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class)
class PushJobsTest {
    private val app = ApplicationProvider.getApplicationContext<FindApplication>()
    private lateinit var service: FindSmpFcmService
    private val component get() = app.generatedComponent() as AppComponent
    private val local get() = component.localDataSourceProvider.get() as MigrationMarker
    private val geofences get() = component.geofencingRepositoryProvider.get() as GeofenceClient

    @Before
    fun setUp() {
        ShadowLooper.idleMainLooper()
        // a WorkManager of this application (the notify-me push runs as work)
        dropWorkManager()
        setUpLibraryManifests(app)
        SmpPreferences.getInstance(app).putString("ptype", "fcm")
        service = Robolectric.buildService(FindSmpFcmService::class.java).create().get()
    }

    @After
    fun tearDown() {
        listOf("user_id", "access_token").forEach { System.clearProperty("find.sa.$it") }
        dropWorkManager()
    }

    /** The account "me" is signed in: the account app says it is valid, the account service gives its token. */
    private fun signIn() {
        System.setProperty("find.sa.user_id", "me")
        System.setProperty("find.sa.access_token", "token-1")
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
    }

    private fun push(vararg data: Pair<String, String>) {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        service.onMessageReceived(RemoteMessage(bundle))
    }

    private fun history(): List<HistoryModel> = runBlocking {
        withTimeoutOrNull(500) { (service.smpMessageHandler.historyRepository as HistoryRepository).getAllHistoryFlow().first() }.orEmpty()
    }

    private fun device(id: String, userId: String, modelName: String) =
        LocalDeviceEntity(id, "", "h-$id", "ME", userId, "", "", modelName, "", "PHONE", "", "", "", 0)

    /** A DEVICES check by a known person is kept with the asker's name and the device's model name. */
    @Test
    fun deviceLocationCheckIsKeptWithTheModelName() {
        runBlocking(Dispatchers.IO) {
            local.updateUser(LocalUserEntity("asker-2", "Ann", null))
            local.addDevice(device("dev-2", "me-2", "Galaxy S"))
        }

        push("body" to """{"category":"DEVICES","requestUser":"asker-2","pushTime":7,"device":{"deviceIds":["dev-2"],"userId":"me-2"}}""")

        assertTrue(settle {
            history().any { it.historyType == "LOCATION_CHECK" && it.userName == "Ann" && it.deviceName == "Galaxy S" && it.tabType == "DEVICES" }
        })
    }

    /** A check by someone the app does not know is not kept, while a known asker's is. */
    @Test
    fun locationCheckByAnUnknownPersonIsNotKept() {
        runBlocking(Dispatchers.IO) { local.updateUser(LocalUserEntity("asker-3", "Bo", null)) }

        push("body" to """{"category":"PEOPLE","requestUser":"stranger","pushTime":8,"device":{"deviceIds":["dev-x"],"userId":"me-3"}}""")
        push("body" to """{"category":"PEOPLE","requestUser":"asker-3","pushTime":9,"device":{"deviceIds":["dev-3"],"userId":"me-3"}}""")

        assertTrue(settle { history().any { it.deviceId == "dev-3" } })
        settle(millis = 300) { false }
        assertTrue(history().none { it.deviceId == "dev-x" })
    }

    /** Someone opening an item's share link is kept under the items tab with the name the push gives. */
    @Test
    fun shareLinkCheckIsKeptUnderItems() {
        push("body" to """{"category":"NOTIFICATION","operationType":"LINK_SHARE","timeCurrent":11,""" +
            """"device":{"deviceId":"tag-4","userId":"me-4"},"requester":{"id":"web-4","name":"Cy"}}""")

        assertTrue(settle {
            history().any { it.historyType == "LOCATION_CHECK" && it.deviceId == "tag-4" && it.userName == "Cy" && it.tabType == "ITEMS" }
        })
    }

    /** Any other NOTIFICATION push is a notify-me: the stored device found posts its notification. */
    @Test
    fun notifyMeForAStoredDevicePostsTheFoundNotification() {
        runBlocking(Dispatchers.IO) { local.addDevice(device("dev-5", "other-5", "Galaxy Tab")) }

        push("body" to """{"category":"NOTIFICATION","deviceType":"PHONE","device":{"deviceId":"dev-5","userId":"other-5"}}""")

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(settle { notifications.getNotification("dev-5".hashCode()) != null })
    }

    /** A place someone asks to be told about when this user reaches it (SEND) is kept, and shown in the history. */
    @Test
    fun sentGeofenceIsKeptWithItsHistory() {
        signIn()
        runBlocking(Dispatchers.IO) { local.updateUser(LocalUserEntity("mom-7", "Mom", null)) }

        push("body" to """{"category":"SEND","notiType":"ENTER","userId":"mom-7","places":[{"placeNotificationId":"pl-7",""" +
            """"name":"School","lat":37.5,"lng":127.0,"radius":200,"cycle":"ALWAYS"}]}""")

        assertTrue(settle { history().any { it.historyType == "GEOFENCING_SEND_SET_ENTER" } })
        val kept = runBlocking(Dispatchers.IO) { geofences.getGeofence("pl-7") }!!
        assertEquals("mom-7", kept.fromUserId)
        assertEquals("me", kept.toUserId)
    }

    /** A DELETE push without places names the ids to remove in placeIds. */
    @Test
    fun deletedGeofenceIsRemoved() {
        signIn()
        runBlocking(Dispatchers.IO) { geofences.insertGeofence(GeofenceModel("pl-8", CallType.SEND, NotificationType.ALL, "mom-8", "me", "Home", 37.5, 127.0, 100)) }

        push("body" to """{"category":"DELETE","notiType":"ENTER","userId":"mom-8","placeIds":["pl-8"]}""")

        assertTrue(settle { runBlocking(Dispatchers.IO) { geofences.getGeofence("pl-8") } == null })
    }

    /** A push of type LBA carries the left-behind settings of the user's tags, which replace the stored ones. */
    @Test
    fun lbaPushReplacesTheStoredSettings() {
        push("type" to "LBA", "body" to """{"lbaDevices":[{"hashId":"tag-h","parentId":"","isEnabled":1,"safePlaces":[]}],"safePlaces":[]}""")

        val lba = component.leftBehindAlertRepositoryProvider.get() as LeftBehindAlertRepository
        assertTrue(settle { runBlocking { withTimeoutOrNull(500) { lba.observeLbaDevices("tag-h").first() } }?.isLbaEnabled == true })
    }

    /** A share push has no body: its data fields make the message (any case of type) and a share to this account is kept. */
    @Test
    fun peopleSharePushIsRecorded() {
        signIn()
        // the share is kept encrypted
        InMemoryAndroidKeyStore.install()

        push("type" to "start", "fromUserId" to "u-10", "fromUserName" to "Di", "toUserId" to "me",
            "createdTime" to "1700000123456", "expireTime" to "1700003723456")

        assertTrue(settle { history().any { it.historyType == "SHARE_RECEIVE" && it.userId == "u-10" } })
    }

    /** An answer to this account's share request is kept in the history under the person who answered. */
    @Test
    fun shareResponseIsKeptUnderTheResponder() {
        signIn()
        InMemoryAndroidKeyStore.install()
        runBlocking(Dispatchers.IO) { local.updateUser(LocalUserEntity("u-11", "Eve", null)) }

        push("type" to "accept", "fromUserId" to "me", "fromUserName" to "Me", "toUserId" to "u-11", "accepted" to "0",
            "createdTime" to "1700000123456", "expireTime" to "1700003723456")

        assertTrue(settle { history().any { it.historyType == "RECEIVE_SHARE_REJECT" } })
        assertEquals(listOf("u-11" to "Eve"), history().filter { it.historyType == "RECEIVE_SHARE_REJECT" }.map { it.userId to it.userName })
    }

    /** A family share the guardian rejects leaves the guardian's devices kept here to go, and this child's own to stay. */
    @Test
    fun rejectedFamilyShareRemovesTheGuardiansDevices() {
        signIn()
        runBlocking(Dispatchers.IO) {
            local.addDevice(device("dev-12", "me", "Galaxy S"))
            local.addDevice(device("dev-13", "mom-12", "Galaxy Tab"))
        }

        push("action" to "FAMILY_SHARE", "familyGroupId" to "g-12", "guardianUserId" to "mom-12", "childUserId" to "me",
            "callFrom" to "child", "callType" to "REJECT")

        assertTrue(settle { runBlocking(Dispatchers.IO) { local.getDevicesWithUserId("mom-12") }.isEmpty() })
        assertEquals(listOf("dev-12"), runBlocking(Dispatchers.IO) { local.getDevicesWithUserId("me") }.map { it.deviceId })
    }

    /** A refreshed FCM token reaches the app (the SDK's pushTokenChanged) and is registered for this device. */
    @Test
    fun refreshedTokenIsRegisteredWithTheServer() = LocalFindServer().use { server ->
        app.openFileOutput("domain_url.dat", 0).bufferedWriter().use { it.write(server.baseUrl()) }
        signIn()
        server.answer("POST", "/devices/d-9/pushToken", 200, "{}")
        @Suppress("UNCHECKED_CAST")
        val store = component.appPreferencesStoreProvider.get() as DataStore<UserSettings>
        runBlocking { store.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("d-9").build() as UserSettings } }

        service.onNewToken("tok-9")

        assertTrue(settle { server.requests().any { it.path == "/devices/d-9/pushToken" && it.body.contains("tok-9") } })
    }
}
